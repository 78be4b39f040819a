/*
 * Glide target that turns one bitmap load into RxJava emissions: a loaded bitmap becomes onNext
 * followed by onComplete, and a failed load becomes onError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.ObservableEmitter;

/**
 * Hands the discovery preview bitmap that Glide loaded for a PreviewBitmapFunction to its emitter,
 * or the failure as the emitter's error.
 */
public class ImageLoadCallback extends CustomTarget<Bitmap> {
    /**
     * Kept alongside the emitter, but none of the callbacks read it.
     */
    public final PreviewBitmapFunction function;
    public final ObservableEmitter<Bitmap> emitter;

    public ImageLoadCallback(PreviewBitmapFunction function, ObservableEmitter<Bitmap> emitter) {
        this.function = function;
        this.emitter = emitter;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        emitter.onNext(resource);
        // Completing right after the single bitmap ends the stream, so subscribers see at most one
        // value.
        emitter.onComplete();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The error drawable is discarded, and subscribers get only a generic Throwable whose
        // message is "error".
        emitter.onError(new Throwable("error"));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
