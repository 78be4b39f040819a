/*
 * Wraps the registration of activity lifecycle callbacks on the Application behind null checks, so
 * callers work the same on every API level. The constructor builds a LifecycleRegistry only on API
 * 14 and above. Below that the registry stays null, registerCallbacks returns false and
 * unregisterCallbacks does nothing. The registry records each callback it registers in a set, and
 * its unregisterCallbacks walks that set to detach them all. ActivityCallbacks makes subclasses
 * handle only created, started and resumed, with empty bodies for the other events.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class ActivityLifecycleHelper {

    public final Application application;
    public LifecycleRegistry registry;

    public ActivityLifecycleHelper(Context context) {
        // The application context is cast to Application, so a context whose application context
        // is not an Application fails here with a ClassCastException.
        application = (Application) context.getApplicationContext();

        // ActivityLifecycleCallbacks only exist from this level, so older devices keep a null
        // registry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registry = new LifecycleRegistry(application);
        }
    }

    public boolean registerCallbacks(ActivityCallbacks callbacks) {
        // Short-circuits to false when no registry exists, so nothing is registered on old API
        // levels.
        return registry != null && LifecycleRegistry.registerCallbacks(registry, callbacks);
    }

    public void unregisterCallbacks() {
        if (registry != null) {
            LifecycleRegistry.unregisterCallbacks(registry);
        }
    }

    static class LifecycleRegistry {

        public final Application application;
        /**
         * Holds every callback passed to the Application, so a single unregisterCallbacks call can
         * detach them all without the caller keeping references.
         */
        public final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        public LifecycleRegistry(Application application) {
            this.application = application;
        }

        /**
         * Static forwarders let the outer class call the instance methods without touching the
         * registry's internals.
         */
        public static boolean registerCallbacks(LifecycleRegistry registry, ActivityCallbacks callbacks) {
            return registry.registerCallbacks(callbacks);
        }

        public static void unregisterCallbacks(LifecycleRegistry registry) {
            registry.unregisterCallbacks();
        }

        /**
         * Unregister all registered callbacks.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final void unregisterCallbacks() {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }

        /**
         * Registers the given callbacks with the application.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final boolean registerCallbacks(ActivityCallbacks callbacks) {
            // A false result means nothing was registered with the application and nothing was
            // recorded in the set.
            if (application != null) {
                application.registerActivityLifecycleCallbacks(callbacks);
                this.callbacks.add(callbacks);
                return true;
            }
            return false;
        }
    }

    /**
     * Adapter over the framework interface: subclasses must implement the three creation-time
     * events, and the pause, stop, save and destroy events default to no-ops.
     */
    public static abstract class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public abstract void onActivityCreated(Activity activity, Bundle savedInstanceState);

        public abstract void onActivityStarted(Activity activity);

        public abstract void onActivityResumed(Activity activity);

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
