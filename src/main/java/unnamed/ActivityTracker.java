/*
 * Counts started activities through the application's lifecycle callbacks and copies whether the
 * count is above zero into MainApplication.isInForeground. Until attach has run, activity starts
 * and stops don't reach the flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.renritor.instavideo.photosaver.MainApplication;

/**
 * Keeps MainApplication.isInForeground: true while any of the app's activities is started.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set on the first attach and never replaced, so the callbacks are registered only once.
     */
    public static ActivityTracker instance;
    public int startedCount;

    /**
     * Registers the tracker on the application once; later calls do nothing.
     */
    public static synchronized void attach(Context context) {
        if (instance == null) {
            instance = new ActivityTracker();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Each start counts, so with two started activities the count is 2 and the flag stays true
        // until both stop.
        startedCount++;
        MainApplication.isInForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop with no counted start, such as one for an activity started
        // before attach, cannot make the count negative. With a count of 1, a stop gives 0 and the
        // flag false.
        startedCount = Math.max(startedCount - 1, 0);
        MainApplication.isInForeground = startedCount > 0;
    }

    /**
     * The remaining callbacks leave the count and the flag unchanged.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
