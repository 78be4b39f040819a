/*
 * Produces a Resource for the given output width and height; as a CacheKey, it also takes part in
 * cache identity.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Transformation<T> extends CacheKey {
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
