package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

public final class PushMessageDispatcher {

    public static volatile PushMessageDispatcher instance;
    public static boolean initialized;
    public static final String[] STRINGS;
    public static final String SECONDARY_KEY;
    public static final String PRIMARY_KEY;

    // Decodes the obfuscated string table and builds the key constants from it.
    static {
        String[] decoded = new String[4];
        String encoded = "";
        int pos = -1;
        char chunkLength = '\u0002';
        int count = 0;
        int limit = 26;
        outer: while (true) {
            int start = pos + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index;
                int xorPending;
                if (length <= 1) {
                    index = 0;
                    xorPending = 1;
                } else {
                    index = 0;
                    xorPending = 0;
                }
                while (true) {
                    if (xorPending != 0) {
                        int keyIndex = index;
                        while (true) {
                            char ch = chars[index];
                            int slot = keyIndex % 7;
                            chars[index] = (char) (ch ^ (slot != 0
                                    ? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 111 : 66 : 100 : 10 : 96 : 27
                                    : 54));
                            keyIndex++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = keyIndex;
                        xorPending = 0;
                        continue;
                    }
                    if (length <= index) {
                        String value = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextCount = count + 1;
                            decoded[count] = value;
                            pos = start + chunkLength;
                            if (pos < limit) {
                                chunkLength = encoded.charAt(pos);
                                count = nextCount;
                                continue outer;
                            }
                            count = nextCount;
                            encoded = "";
                            next = -1;
                            chunkLength = '\u0010';
                            limit = 19;
                        } else {
                            int nextCount = count + 1;
                            decoded[count] = value;
                            next = start + chunkLength;
                            if (next >= limit) {
                                STRINGS = decoded;
                                String[] strings = PushMessageDispatcher.STRINGS;
                                SECONDARY_KEY = strings[3] + ((PushMessage.Keys) null).secondary.value();
                                PRIMARY_KEY = strings[0] + ((PushMessage.Keys) null).primary.value();
                                break outer;
                            }
                            chunkLength = encoded.charAt(next);
                            count = nextCount;
                        }
                        start = next + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    xorPending = 1;
                }
            }
        }
    }

    public PushCallback callback;
    public Map<String, Class<? extends PushHandler>> handlerClasses = new HashMap<>();
    public Set<PushListener> listeners = new HashSet<>();

    public static PushCallback callbackOf(PushMessageDispatcher dispatcher) {
        return dispatcher.callback;
    }

    public static PushMessageDispatcher getInstance(){
        if (instance == null) {
            synchronized (PushMessageDispatcher.class) {
                if (instance == null) {
                    instance = new PushMessageDispatcher();
                }
            }
        }
        return instance;
    }

    public final <T> Scheduler createScheduler(){
        return new DispatcherScheduler(this);
    }

    public final Class<? extends PushHandler> getHandlerClass(String str){
        return handlerClasses.get(str);
    }

    public final String joinType(String str, String str2){
        String result;
        StringBuilder stringBuilder = new StringBuilder();
        if(TextUtils.isEmpty(str))
            result = stringBuilder.toString();
        else{
            result = stringBuilder.append(str).toString();
        }

        if(TextUtils.isEmpty(str2))
            result = stringBuilder.toString();
        else{
            if(!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append("");
            stringBuilder.append(str2);
            result = stringBuilder.toString();
            return result;
        }

        return result;
    }

    public final void dispatch(final Context context, final PushHandler handler){
        int delay = 0;
        TimeUnit unit = TimeUnit.SECONDS;
        if(handler!=null){
            if(handler instanceof DelayedPushHandler){
                DelayedPushHandler delayedHandler = (DelayedPushHandler) handler;
                delay = delayedHandler.getDelay();
                if( delayedHandler.getTimeUnit() == null)
                    unit = TimeUnit.SECONDS;
                else{
                    unit=  delayedHandler.getTimeUnit();
                }

            }
            Completable.create(new DispatchStartTask(this)).delay(delay, unit).observeOn(createScheduler())
                    .compose(new DispatchTransformer(this)).subscribe(new DispatchObserver(this, handler, context));
        }
    }

    public void onMessageReceived(Context context, RemoteMessage message) {
        int mode = PushMessage.mode;
        if (message == null) {
            return;
        }
        PushCallback callback;
        try {
            PushMessage pushMessage = new PushMessage(message);
            callback = this.callback;
            if (mode != 0 || callback != null) {
                callback.onMessage(pushMessage);
            }
            String type = pushMessage.getType();
            if ("".equalsIgnoreCase(type)) {
                PushMessage.Extra extra = pushMessage.getExtra();
                if (mode != 0 || extra != null) {
                    if (mode == 0) {
                        extra = pushMessage.getExtra();
                    }
                    type = joinType(type, extra.getSubType());
                }
            }
            Class<? extends PushHandler> handlerClass = getHandlerClass(type);
            if (mode == 0 && handlerClass == null) {
                return;
            }
            dispatch(context,
                    handlerClass.getDeclaredConstructor(Context.class, PushMessage.class).newInstance(context, pushMessage));
        } catch (Exception e) {
            e.printStackTrace();
            callback = this.callback;
            if (mode != 0 || callback != null) {
                callback.logNonFatal(e);
            }
        }
    }

    public Set<PushListener> getListeners() {
        return this.listeners;
    }

    public PushCallback getCallback() {
        return this.callback;
    }
}
