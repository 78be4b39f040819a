package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyModuleRegistrar {
    /**
     * Implementations register their components into the given registry.
     */
    void registerComponents(
            @NonNull Context context, @NonNull ImageLoader imageLoader, @NonNull Registry registry);
}
