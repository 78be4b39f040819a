/*
 * Sends the installation's registration as an InstallEvent. buildPayload fills in device, package,
 * locale and time facts plus the messaging token fields found in params; send in EventSender
 * delivers the payload; handleResponse decrypts the server's reply with the secret key and stores
 * it in preferences. Preference keys, log text, the tag and the endpoint all come from the
 * strings2 table, which is built once when the class loads. AslyticEvent.mode decides whether the
 * device facts and token id fields are filled; with any mode other than 0 they stay empty.
 */
package app.ixvira.event;

import android.content.Context;
import android.util.Base64;

import app.ixvira.AslyticIID;
import app.ixvira.Util;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class RegistrationEvent extends EventSender<InstallEvent> {

    /**
     * Nineteen entries, filled by the static block and shared by every instance.
     */
    public static final String[] strings2;

    // Decodes the string table: length-prefixed chunks, each XOR-ed with a 7-step mask.
    static {
        // Each pass XORs the next chunk with a mask, stores the chunk interned, then reads the
        // character that follows as the next chunk's length. When the offset passes the limit, a
        // second encoded part is decoded the same way, and the loop ends after that part.
        String[] decoded = new String[19];
        String encoded = "";
        int chunkLength = 20;
        int limit = 293;
        int count = 0;
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            int start = offset + 1;
            char[] chars = encoded.substring(start, start + chunkLength).toCharArray();
            int index = 0;
            do {
                // The position in the chunk picks the mask: steps 0 and 1 use 42, then 57, 53, 82,
                // 41 and 112. For example, index 9 gives step 2 and mask 57, and index restarts at
                // 0 for each chunk.
                int step = index % 7;
                int mask = step == 0 || step == 1 ? 42
                        : step == 2 ? 57 : step == 3 ? 53 : step == 4 ? 82 : step == 5 ? 41 : 112;
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            // One length character follows each chunk's end, which is why the next chunk starts at
            // offset + 1.
            offset = start + chunkLength;
            if (offset < limit) {
                chunkLength = encoded.charAt(offset);
            } else if (lastPart) {
                break;
            } else {
                // Switches to the second encoded part with a fresh offset, a first length of 20
                // and a limit of 30. lastPart makes the next overrun end the loop.
                lastPart = true;
                encoded = "";
                offset = -1;
                chunkLength = 20;
                limit = 30;
            }
        }
        strings2 = decoded;
    }

    public RegistrationEvent(Context context, String tag) {
        super(context, tag);
    }

    public static RegistrationEvent create(Context context, String tag) {
        return new RegistrationEvent(context, tag);
    }

    public InstallEvent buildPayload() {
        // Read once, so a change to the shared mode during the build cannot mix the two paths.
        int mode = AslyticEvent.mode;
        InstallEvent paramsHolder = new InstallEvent();
        if (mode == 0) {
            // Without a context no device facts can be read, so this logs at priority 6
            // (Log.ERROR) and returns the empty payload.
            if (context == null) {
                if (crashlytics != null) {
                    crashlytics.log(6, strings2[17], strings2[12]);
                }
                return paramsHolder;
            }
            paramsHolder.setAndroidId(AslyticIID.getAndroidId(context));
            paramsHolder.setUuid(AslyticIID.getUUID());
            paramsHolder.setAppId(Util.getPackageName(context));
            paramsHolder.setVersionCode(Util.getVersionCode(context));
            paramsHolder.setVersionName(Util.getVersionName(context));
            paramsHolder.setInstallSrc(Util.getInstallSource(context));
            paramsHolder.setInstallationId(AslyticIID.getInstallationId(context));
            paramsHolder.setTargetSdk(Util.getTargetSdk(context));
            paramsHolder.setSdkInt(Util.getOsSdk());
            // The build time in epoch milliseconds, taken on each call.
            paramsHolder.setTimestamp(new Date().getTime());
            paramsHolder.setLanguage(Locale.getDefault().getLanguage());
        }
        if (params == null) {
            return paramsHolder;
        }
        // present is reused. First it means params is empty; then it holds each containsKey result
        // in turn. With mode 0 and an empty map, the payload returns early, and the last
        // containsKey result decides whether the creation time is set.
        boolean present = params.isEmpty();
        if (mode == 0) {
            if (present) {
                return paramsHolder;
            }
            present = params.containsKey(strings2[5]);
            if (present) {
                paramsHolder.setFcmId((String) params.get(strings2[7]));
            }
            present = params.containsKey(strings2[9]);
            if (present) {
                paramsHolder.setFcmInstanceId((String) params.get(strings2[14]));
            }
            present = params.containsKey(strings2[18]);
            if (present) {
                paramsHolder.setFcmToken((String) params.get(strings2[6]));
            }
            present = params.containsKey(strings2[11]);
        }
        if (present) {
            // The value is cast to Long, so the caller must store the creation time as a Long.
            paramsHolder.setTokenCreated((Long) params.get(strings2[10]));
        }
        return paramsHolder;
    }

    public RegistrationEvent setParams(Map<String, Object> holder) {
        this.params = holder;
        return this;
    }

    @Override
    public void setSending(boolean sending) {
        preferences.edit().putBoolean(strings2[8], sending).apply();
    }

    /**
     * SneakyThrows lets the checked exceptions from decryption, charset lookup and JSON parsing
     * escape without a throws clause.
     */
    @SneakyThrows
    @Override
    public void handleResponse(Object response) {
        if (response instanceof String) {
            // The reply is Base64 text. It is decrypted with secretKey, turned into a string with
            // the charset named in the table, and parsed as JSON.
            String decodedStr = new String(AesCrypto.decryptBase64((String) response, secretKey), strings2[13]);
            JSONObject responseJson = new JSONObject(decodedStr);
            boolean isException = false;
            if (responseJson.has("")) {
                isException = responseJson.getBoolean("");
            }
            // Saves the boolean and the whole reply JSON together in one apply, into a preferences
            // file named by the table.
            context.getSharedPreferences(strings2[16], Context.MODE_PRIVATE).edit()
                    .putBoolean(strings2[1], isException)
                    .putString(strings2[3], responseJson.toString())
                    .apply();
            return;
        }
        // A reply that is not a String, null included, is logged as non-fatal and then thrown as a
        // NullPointerException.
        NullPointerException error = new NullPointerException(strings2[4]);
        if (crashlytics != null) {
            crashlytics.logNonFatal(error);
        }
        throw error;
    }

    @Override
    public boolean shouldSend() {
        return preferences.getBoolean(strings2[15], false);
    }

    @Override
    public String getEndpoint() {
        // The table entry holds the URL as URL-safe Base64. It is decoded on each call and turned
        // into text with the platform's default charset.
        return new String(Base64.decode(strings2[2], Base64.URL_SAFE));
    }

    @Override
    public String getTag() {
        return strings2[0];
    }

    /**
     * Build and send failures are printed and logged as non-fatal; nothing is rethrown to
     * AslyticEvent.send.
     */
    @Override
    public void start() {
        try {
            send(buildPayload());
        } catch (Exception e) {
            e.printStackTrace();
            if (crashlytics != null) {
                crashlytics.logNonFatal(e);
            }
        }
    }
}
