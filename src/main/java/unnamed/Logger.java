package unnamed;

import android.util.Log;

/**
 * The app's log lines, under one tag at three levels.
 */
public final class Logger {
    public static final String TAG = "PhotoSaver";

    private Logger() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
