package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying the data for an object.
 *
 * <p> Implementations must generate unique keys based on object data, i.e. two instances of the
 * same object will generate equal cache keys.
 *
 */
public interface CacheKey {

  /**
   * A fixed charset makes string ids digest to the same bytes on every device, whatever its
   * default charset.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /** Adds the object's identifying data to the given digest. */
  void updateDigest(@NonNull MessageDigest messageDigest);

  /**
   * Implementations must compare by identifying data and stay consistent with hashCode and
   * updateDigest, or equal objects will miss each other in caches.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
