package net.valvinex.common.internal.logger;

import android.util.Log;

/**
 * Log output of the consent, about and latest-release screens, under one tag.
 */
public final class ASLogger {

    public static final String TAG = "ASLogger";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
