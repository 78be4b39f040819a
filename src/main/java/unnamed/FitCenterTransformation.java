/*
 * Glide bitmap transformation that scales a bitmap to fit inside the requested size using
 * TransformationUtils.fitCenter. Every instance is equal to every other and shares one hash and
 * one disk-cache id, so Glide treats any two as the same transformation in its caches.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Fit-center bitmap transformation.
 */
public class FitCenterTransformation extends BitmapTransformation {
  /**
   * Fixed id bytes fed into the disk cache key; changing this string changes the keys of results
   * stored under it.
   */
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

  @Override
  public Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof FitCenterTransformation;
  }

  @Override
  public int hashCode() {
    // The hash comes from the same id string as ID_BYTES, which keeps it consistent with equals,
    // since equals ignores instance state.
    return "com.bumptech.glide.load.resource.bitmap.FitCenter".hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
