package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.ObservableEmitter;

/**
 * Hands the discovery preview bitmap that Glide loaded for a FetchCallback to its emitter, or the
 * failure as the emitter's error.
 */
public class ImageLoadCallback extends CustomTarget<Bitmap> {
    public final FetchCallback callback;
    public final ObservableEmitter<Bitmap> emitter;

    public ImageLoadCallback(FetchCallback callback, ObservableEmitter<Bitmap> emitter) {
        this.callback = callback;
        this.emitter = emitter;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        emitter.onNext(resource);
        emitter.onComplete();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        emitter.onError(new Throwable("error"));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
