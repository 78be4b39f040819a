package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ItemSource {
  /**
   * Per the annotation, implementations must return a set and never null.
   */
  @NonNull Set<Key> getKeys();
}
