/*
 * Keeps a weakly held set of Glide targets and relays start, stop and destroy events to each one.
 * A target that is no longer referenced elsewhere can drop out of the set by itself, so unregister
 * is needed only to stop events early.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Weakly tracks targets and forwards lifecycle events to them.
 */
public final class LifecycleRequestTracker implements LifecycleListener {
    /**
     * The WeakHashMap backing is not thread-safe, and duplicates collapse to one entry, so a
     * target registered twice needs only one unregister.
     */
    public final Set<Target<?>> requests =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    /**
     * Starts tracking the given target.
     */
    public void register(@NonNull Target<?> target) {
        requests.add(target);
    }

    /**
     * Stops tracking the given target.
     */
    public void unregister(@NonNull Target<?> target) {
        requests.remove(target);
    }

    @Override
    public void onDestroy() {
        // Iterating over a snapshot lets a target register or unregister during its own callback
        // without breaking the loop.
        for (Target<?> target : Util.getSnapshot(requests)) target.onDestroy();
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(requests)) target.onStart();
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(requests)) target.onStop();
    }

    public void clear() {
        requests.clear();
    }

    @NonNull
    public List<Target<?>> getRequests() {
        // Returns a copy, so changing the list does not change the tracked set.
        return Util.getSnapshot(requests);
    }
}
