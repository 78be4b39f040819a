package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

/**
 * A class for monitoring the status of a request while images are loaded.
 *
 * @param <R> The type of resource that will be loaded.
 */
public interface RequestListener<R> {
  /**
   * Called when a load fails.
   *
   * @param e The exception (or {@code null}) that caused the load to fail.
   * @param model The model we were trying to load when the load failed.
   * @param target The {@link Target} that wraps the resource we were loading.
   * @param isFirstResource {@code true} if this is the first load that has been attempted for
   *                        the request.
   * @return {@code true} if the failure was handled, {@code false} otherwise.
   */
  boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target,
      boolean isFirstResource);

  /**
   * Called when a resource has successfully loaded.
   *
   * @param resource The generated resource.
   * @param model The current model being loaded.
   * @param target The current {@link Target} that will receive the resource.
   * @param dataSource Where the resource was obtained from.
   * @param isFirstResource {@code true} if this is the first load that has been attempted for
   *                        the request.
   * @return {@code true} if the resource was handled, {@code false} otherwise.
   */
  boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
      boolean isFirstResource);
}
