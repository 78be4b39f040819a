/*
 * Exposes an optional label. Implementations may return null, so callers must handle a missing
 * value.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Named {

    @Nullable
    String getLabel();
}
