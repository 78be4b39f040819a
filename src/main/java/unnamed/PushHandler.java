package unnamed;

import android.content.Context;

/**
 * Handles one type of push message; PushMessageDispatcher creates it with (Context, PushMessage)
 * and MessageDispatchTask runs it, in ExecuteService when it asks to.
 */
public abstract class PushHandler implements ExecutableTask {

    public final Context context;
    public final PushMessage message;
    private boolean handled;
    private boolean cancelled;

    public PushHandler(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    /** Does the handler's work for its message. */
    protected abstract void onHandle();

    public final void handle() {
        handled = true;
        onHandle();
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean shouldRunInService() {
        return false;
    }

    /** The event recorded once the message was handled. */
    public String getEvent() {
        return message.getType();
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void execute() {
        handle();
    }
}
