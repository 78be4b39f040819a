/*
 * Android logger gated by a minimum level: a call writes to the system log when its level is at or
 * above the stored threshold, or when the platform already enables that tag at that level. The
 * two-argument methods delegate to the three-argument forms with a null throwable. logWithFlag can
 * skip the check entirely.
 */
package unnamed;

import android.util.Log;

public class LevelLogger implements TaggedLogger {
    /**
     * Minimum priority, INFO by default, so verbose and debug messages pass only when
     * Log.isLoggable allows their tag.
     */
    public int level = Log.INFO;

    public LevelLogger() {
    }

    public LevelLogger(int level) {
        this.level = level;
    }

    @Override
    public void verbose(String tag, String message) {
        verbose(tag, message, null);
    }

    @Override
    public void info(String tag, String message) {
        info(tag, message, null);
    }

    @Override
    public void debug(String tag, String message) {
        debug(tag, message, null);
    }

    @Override
    public void warning(String tag, String message) {
        warning(tag, message, null);
    }

    @Override
    public void error(String tag, String message) {
        error(tag, message, null);
    }

    @Override
    public void log(int level, String tag, String text) {
        logWithFlag(level, tag, text, false);
    }

    @Override
    public void logWithFlag(int level, String tag, String text, boolean force) {
        // force skips isLoggable, so the text is printed at any level.
        if (force || isLoggable(tag, level)) {
            Log.println(level, tag, text);
        }
    }

    @Override
    public void debug(String tag, String message, Throwable cause) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, cause);
        }
    }

    @Override
    public void warning(String tag, String message, Throwable cause) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, cause);
        }
    }

    @Override
    public void error(String tag, String message, Throwable cause) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, cause);
        }
    }

    public void verbose(String tag, String message, Throwable cause) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message, cause);
        }
    }

    public void info(String tag, String message, Throwable cause) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message, cause);
        }
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        // Example: with level INFO (4), a debug call (3) fails the first test and depends on
        // Log.isLoggable, while warn (5) passes the first test.
        return this.level <= level || Log.isLoggable(tag, level);
    }
}
