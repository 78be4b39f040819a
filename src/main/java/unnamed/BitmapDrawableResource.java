/*
 * Adapts a Bitmap resource into one that hands out BitmapDrawables built with the given Resources.
 * Size, recycling and initialization all pass through to the wrapped bitmap resource, so the
 * bitmap's lifetime stays with that resource and the wrapper adds no state of its own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that wraps a {@link Bitmap} resource and exposes it as a {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    @NonNull
    public final Resources resources;
    @NonNull
    public final Resource<Bitmap> bitmapResource;

    /**
     * Returns a new {@link BitmapDrawableResource} that wraps the given resource or
     * {@code null} if the given {@link Resource} is null.
     */
    @Nullable
    public static Resource<BitmapDrawable> create(@NonNull Resources resources,
                                                  @Nullable Resource<Bitmap> bitmapResource) {
        // A missing bitmap yields null instead of a wrapper; the constructor itself rejects null
        // through checkNotNull.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    public BitmapDrawableResource(@NonNull Resources resources,
                                  @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource is itself Initializable; any
        // other resource needs no call.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Each call builds a new BitmapDrawable, but every drawable shares the one wrapped Bitmap.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Only the wrapped bitmap's size is reported; the drawable wrapper is not counted.
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        // Recycling goes to the wrapped resource, so drawables already returned by get() hold a
        // bitmap that should no longer be drawn.
        bitmapResource.recycle();
    }
}
