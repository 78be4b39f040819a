/*
 * Static wrappers around android.util.Log: d, debug and both log overloads write at debug level,
 * while info and verbose write at their own levels; all use TAG except log(tag, message).
 */
package unnamed;

import android.util.Log;

/**
 * The app's debug log under one tag.
 */
public class Logger {

    public static final String TAG = "PhotoSaver";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
