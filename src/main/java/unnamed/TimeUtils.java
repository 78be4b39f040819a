package unnamed;

/**
 * Time checks for the screens' waiting intervals.
 */
public class TimeUtils {

    /** Whether less than intervalMillis has passed since lastTime (ms). */
    public static boolean isTimeLeft(long lastTime, long intervalMillis) {
        return System.currentTimeMillis() - lastTime < intervalMillis;
    }
}
