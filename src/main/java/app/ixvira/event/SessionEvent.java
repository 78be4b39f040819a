/*
 * Sends a UserEvent describing the device, the app and optional caller parameters. The response is
 * decrypted and stored in preferences. The static block fills a string table that supplies
 * preference keys, the endpoint, the tag, the log tag and the charset. start builds the payload
 * with buildPayload and hands it to the inherited send, and handleResponse stores the decrypted
 * reply. Call setParams before start to include user fields; buildPayload consumes recognized keys
 * from that map.
 */
package app.ixvira.event;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import app.ixvira.AslyticIID;
import app.ixvira.Util;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEvent extends EventSender<UserEvent> {

    public static final String[] strings3;

    // Decodes the string table: length-prefixed chunks, each XOR-ed with a 7-step mask.
    static {
        String[] decoded = new String[16];
        String encoded = "";
        int chunkLength = 7;
        int limit = 191;
        int count = 0;
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            // Each chunk begins one past the previous offset, and the char right after a chunk
            // gives the next chunk's length.
            int start = offset + 1;
            char[] chars = encoded.substring(start, start + chunkLength).toCharArray();
            int index = 0;
            do {
                // The mask position restarts at 0 for every chunk.
                int step = index % 7;
                int mask = step == 0 ? 6
                        : step == 1 ? 89 : step == 2 ? 80 : step == 3 ? 2 : step == 4 ? 120 : step == 5 ? 92 : 9;
                chars[index] = (char) (mask ^ chars[index]);
                index++;
            } while (index < chars.length);
            // intern lets the decoded entries share instances with equal string literals.
            decoded[count++] = new String(chars).intern();
            offset = start + chunkLength;
            if (offset < limit) {
                chunkLength = encoded.charAt(offset);
            } else if (lastPart) {
                break;
            } else {
                lastPart = true;
                encoded = "";
                offset = -1;
                chunkLength = 21;
                limit = 28;
            }
        }
        strings3 = decoded;
    }

    public SessionEvent(Context context, String tag) {
        super(context, tag);
    }

    public static SessionEvent create(Context context, String tag) {
        return new SessionEvent(context, tag);
    }

    @Override
    public void setSending(boolean sending) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean(strings3[3], sending).apply();
    }

    @Override
    public void handleResponse(Object response) throws UnsupportedEncodingException,
            BadPaddingException, IllegalBlockSizeException, JSONException {
        // A non-String response throws ClassCastException; the decrypted bytes are decoded with a
        // charset named in the table.
        String resolved = new String(AesCrypto.decryptBase64((String) response, secretKey), strings3[13]);
        // Parsing happens before any write, so a non-JSON reply stores nothing; the re-serialized
        // object is saved in a separate preferences file.
        JSONObject body = new JSONObject(resolved);
        context.getSharedPreferences(strings3[0], Context.MODE_PRIVATE).edit().putString(strings3[7], body.toString()).apply();
    }

    @Override
    public boolean shouldSend() {
        return preferences.getBoolean(strings3[11], false);
    }

    @Override
    public String getEndpoint() {
        // new String uses the platform default charset for the decoded bytes.
        return new String(Base64.decode(strings3[6], Base64.URL_SAFE));
    }

    @Override
    public String getTag() {
        return strings3[14];
    }

    @Override
    public void start() {
        // Any Exception from building or sending is printed and logged, so start itself never
        // throws one.
        try {
            send(buildPayload());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(strings3[9], String.valueOf(e.getMessage()));
        }
    }

    public UserEvent buildPayload() {
        UserEvent userEvent = new UserEvent();
        userEvent.setUuid(AslyticIID.getUUID());
        userEvent.setAndroidId(AslyticIID.getAndroidId(context));
        int mode = AslyticEvent.mode;
        userEvent.setAppId(Util.getPackageName(context));
        userEvent.setVersionName(Util.getVersionName(context));
        userEvent.setVersionCode(Util.getVersionCode(context));
        String source = Util.getInstallSource(context);
        userEvent.setInstallSrc(source);
        userEvent.setLanguage(Locale.getDefault().getLanguage());
        userEvent.setTargetSdk(Util.getTargetSdk(context));
        // In any mode other than 0 the payload stops here, with no SDK level, user id or
        // parameters.
        if (mode != 0) {
            return userEvent;
        }
        userEvent.setSdkInt(Util.getOsSdk());
        // With no params, no user id is set at all, not even the anonymous one.
        if (params == null) {
            return userEvent;
        }
        boolean present = params.containsKey(strings3[15]);
        // Each recognized entry is copied into its field and then removed, so only unrecognized
        // entries reach extra.
        if (present) {
            userEvent.setUserId((String) params.get(strings3[10]));
            params.remove(strings3[10]);
        } else {
            userEvent.setUserId(AslyticIID.getAnynomousUserId(context));
        }
        present = params.containsKey(strings3[8]);
        if (present) {
            // The cast unboxes, so a null or non-Integer value throws; start catches and logs it.
            userEvent.setAge((int) params.get(strings3[1]));
            params.remove(strings3[1]);
        }
        present = params.containsKey(strings3[12]);
        if (present) {
            userEvent.setGender((String) params.get(strings3[4]));
            params.remove(strings3[4]);
        }
        present = params.containsKey(strings3[2]);
        if (present) {
            Object userEmails = params.get(strings3[5]);
            // A value that is not a Set is dropped but still removed.
            if (userEmails instanceof Set) {
                userEvent.setEmails((Set<String>) userEmails);
            }
            params.remove(strings3[5]);
        }
        // params is edited in place, so the caller's map loses the consumed keys and becomes the
        // extra map itself.
        if (!params.isEmpty()) {
            userEvent.setExtra(params);
        }
        return userEvent;
    }

    /**
     * Keeps the caller's map rather than a copy and returns this for chaining.
     */
    public SessionEvent setParams(Map<String, Object> holder) {
        this.params = holder;
        return this;
    }
}
