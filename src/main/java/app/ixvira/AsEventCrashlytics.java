package app.ixvira;

import android.util.Log;

/**
 * Reports the analytics' own messages and non-fatal errors to the log.
 */
public class AsEventCrashlytics {

    private static final String TAG = "AsEventCrashlytics";

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public void logNonFatal(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
