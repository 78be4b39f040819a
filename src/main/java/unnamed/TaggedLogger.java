/*
 * Declares a logging contract in which every call names its tag: a pair of methods for each level,
 * with and without a Throwable, a loggability check, and generic entries that take a numeric
 * priority or type.
 */
package unnamed;

public interface TaggedLogger {
    void logWithFlag(int priority, String tag, String msg, boolean force);
    boolean isLoggable(String tag, int level);
    void verbose(String tag, String message);
    void verbose(String tag, String message, Throwable tr);
    void debug(String tag, String message);
    void debug(String tag, String message, Throwable tr);
    void info(String tag, String message);
    void info(String tag, String message, Throwable tr);
    void warning(String tag, String message);
    void warning(String tag, String message, Throwable tr);
    void error(String tag, String message);
    void error(String tag, String message, Throwable tr);
    void log(int type, String tag, String message);
}
