package unnamed;

/**
 * Registered with PushMessageDispatcher to hear of push messages.
 */
public interface PushListener {
}
