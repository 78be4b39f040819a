/*
 * Declares one callback that receives the context, the Glide instance and its Registry, so that an
 * implementation can register components. The interface is marked deprecated.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import com.bumptech.glide.Glide;

@Deprecated
public interface LegacyModuleRegistrar {
    void registerComponents(
            @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
