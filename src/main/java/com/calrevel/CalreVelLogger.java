/*
 * Process-wide logger: events go to the debug log and throwables to the error log, both under one
 * tag.
 */
package com.calrevel;

import android.content.Context;
import android.util.Log;

/**
 * Writes the mediation's events and errors to the log.
 */
public class CalreVelLogger {

    public static final String TAG = "CalreVel";
    private static volatile CalreVelLogger instance;

    /**
     * Double-checked locking: the volatile field makes the instance built under the lock visible
     * to threads that read it unlocked.
     */
    public static CalreVelLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (CalreVelLogger.class) {
                if (instance == null)
                    instance = new CalreVelLogger();
            }
        }
        return instance;
    }

    public void log(String event) {
        Log.d(TAG, event);
    }

    public void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
