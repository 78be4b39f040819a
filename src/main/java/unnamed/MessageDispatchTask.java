package unnamed;

import android.content.Context;

import io.reactivex.android.messaging.service.ExecuteService;

public class MessageDispatchTask implements ThrowingRunnable {
    public static final String LOG_TAG;
    public final PushMessageDispatcher provider;
    public final PushHandler message;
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

    public MessageDispatchTask(PushMessageDispatcher provider, PushHandler message, Context context) {
        this.provider = provider;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        if (message.isHandled()) {
            if (PushMessageDispatcher.callbackOf(provider) == null) {
                return;
            }
            PushMessageDispatcher.callbackOf(provider).log(LOG_TAG);
            return;
        }
        if (message.shouldRunInService()) {
            ExecuteService.enqueue(context, message);
        } else {
            message.handle();
        }
        if (PushMessageDispatcher.callbackOf(provider) == null) {
            return;
        }
        PushMessageDispatcher.callbackOf(provider).recordEvent(message.getEvent());
    }
}
