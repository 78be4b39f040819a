package unnamed;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The data of one push message: its type, and the extra block that may carry a sub-type.
 */
public final class PushMessage {

    /** Selects the dispatcher's alternate flow; 0 in this build. */
    public static int mode;

    public final Map<String, String> data;

    public PushMessage(RemoteMessage message) {
        this.data = message.getData();
    }

    public String getType() {
        return data.get(PushMessageDispatcher.PRIMARY_KEY);
    }

    /** The extra block, or null when the message has none or it is not JSON. */
    public Extra getExtra() {
        String extra = data.get(PushMessageDispatcher.SECONDARY_KEY);
        if (extra == null) {
            return null;
        }
        try {
            return new Extra(new JSONObject(extra));
        } catch (JSONException e) {
            return null;
        }
    }

    public static final class Extra {

        public final JSONObject json;

        public Extra(JSONObject json) {
            this.json = json;
        }

        public String getSubType() {
            return json.optString(PushMessageDispatcher.PRIMARY_KEY);
        }
    }

    /** The endings of the data keys (PushMessageDispatcher puts its prefix before each). */
    public enum Keys {
        primary("type"),
        secondary("extra");

        private final String value;

        Keys(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
