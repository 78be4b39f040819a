/*
 * Runs one push handler unless it is already handled, either queued to a background service or
 * called inline, and then records the handler's event with the dispatcher's callback if one is
 * set. For a handler that is already handled, it only logs LOG_TAG through that callback.
 */
package unnamed;

import android.content.Context;

import io.reactivex.android.messaging.service.ExecuteService;

public class MessageDispatchTask implements ThrowingRunnable {
    /**
     * Computed once in the static block below and interned.
     */
    public static final String LOG_TAG;
    public final PushMessageDispatcher dispatcher;
    public final PushHandler handler;
    public final Context context;

    static {
        // 用 7 位循环密钥逐字符异或解码
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int keyIndex = i % 7;
            chars[i] = (char) (chars[i] ^ (keyIndex == 0 ? 79 : keyIndex == 1 ? 54 : keyIndex == 2 ? 127
                    : keyIndex == 3 ? 80 : keyIndex == 4 ? 62 : keyIndex == 5 ? 57 : 23));
        }
        LOG_TAG = new String(chars).intern();
    }

    public MessageDispatchTask(PushMessageDispatcher dispatcher, PushHandler handler, Context context) {
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        if (handler.isHandled()) {
            // callbackOf is read again for each use, so a null check comes before every call.
            if (PushMessageDispatcher.callbackOf(dispatcher) == null) {
                return;
            }
            PushMessageDispatcher.callbackOf(dispatcher).log(LOG_TAG);
            return;
        }
        // On the service path ExecuteService gets the context and handler and handle is not called
        // here; the event is recorded on both paths.
        if (handler.shouldRunInService()) {
            ExecuteService.enqueue(context, handler);
        } else {
            handler.handle();
        }
        if (PushMessageDispatcher.callbackOf(dispatcher) == null) {
            return;
        }
        PushMessageDispatcher.callbackOf(dispatcher).recordEvent(handler.getEvent());
    }
}
