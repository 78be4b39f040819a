package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * A push handler that PushMessageDispatcher runs only after its delay.
 */
public abstract class DelayedPushHandler extends PushHandler {

    public DelayedPushHandler(Context context, PushMessage message) {
        super(context, message);
    }

    public abstract int getDelay();

    public TimeUnit getTimeUnit() {
        return TimeUnit.SECONDS;
    }
}
