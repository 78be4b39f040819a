package unnamed;

import android.util.Log;

/**
 * Records the app's screen events by name (e.g. "CLICK_HOME_BROWSER") in the log.
 */
public final class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String name) {
        Log.i(TAG, name);
    }
}
