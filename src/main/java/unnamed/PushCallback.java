package unnamed;

/**
 * Told of each push message and of what PushMessageDispatcher did with it.
 */
public interface PushCallback {

    void onMessage(PushMessage message);

    void log(String message);

    void recordEvent(String event);

    void logNonFatal(Exception e);
}
