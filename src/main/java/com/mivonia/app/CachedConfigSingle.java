/*
 * Emits the configuration JSON stored in an AsConfigCache's SharedPreferences to one subscriber,
 * or an error when nothing is stored. subscribe reads the saved text under keys[1]. An empty or
 * missing value is reported as a NullPointerException carrying keys[0]; otherwise the text is
 * parsed into a JSONObject. Both key texts come from the keys table, which the static block fills
 * when the class loads, before subscribe can run.
 */
package com.mivonia.app;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class CachedConfigSingle implements SingleOnSubscribe<JSONObject> {

    public final AsConfigCache cache;

    public CachedConfigSingle(AsConfigCache cache) {
        this.cache = cache;
    }

    @Override public void subscribe(final SingleEmitter<JSONObject> emitter) {
        // A missing entry yields the empty default, so a missing value and an empty stored value
        // take the same error path.
        String cachedJSON = cache.preferences.getString(keys[1], "");

        if (TextUtils.isEmpty(cachedJSON)) {
            emitter.onError(new NullPointerException(keys[0]));
        } else {
            try {
                emitter.onSuccess(new JSONObject(cachedJSON));
            } catch (JSONException e) {
                // A stored value that is not valid JSON is thrown out of subscribe as the checked
                // JSONException itself, unwrapped.
                throw sneakyThrow(e);
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown unchanged. The declared return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    /**
     * Two entries: index 0 is the missing-cache error message and index 1 is the preferences key.
     */
    public static final String[] keys;

    static {
        // Same packed layout as the other tables: a length character, then that many characters,
        // each XOR-ed with a key chosen by position modulo 7 (85, 84, 9, 31, 0x66, 0x5D, 0x19).
        // The first length is 0x13 and decoding stops at offset 35.
        String[] decoded = new String[2];
        char chunkLength = '\u0013';
        int cursor = -1;
        int stringIndex = 0;
        outer:
        while (true) {
            int start = cursor + 1;
            char[] charArray = "".substring(start, start + chunkLength)
                    .toCharArray();
            int count = charArray.length;
            int pos;
            int decoding;
            if (count <= 1) {
                pos = 0;
                decoding = 1;
            } else {
                pos = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int next = pos;
                    while (true) {
                        char charAtIndex = charArray[pos];
                        int key2;
                        switch (next % 7) {
                            case 0:
                                key2 = 85;
                                break;

                            case 1:
                                key2 = 84;
                                break;

                            case 2:
                                key2 = 9;
                                break;

                            case 3:
                                key2 = 31;
                                break;

                            case 4:
                                key2 = 0x66;
                                break;

                            case 5:
                                key2 = 0x5D;
                                break;

                            default:
                                key2 = 0x19;
                                break;
                        }
                        charArray[pos] = (char) (charAtIndex ^ key2);
                        next++;
                        if (count != 0) {
                            break;
                        }
                        pos = count;
                    }
                    pos = next;
                    decoding = 0;
                    continue;
                }
                if (count <= pos) {
                    String string = new String(charArray).intern();
                    int nextIndex = stringIndex + 1;
                    decoded[stringIndex] = string;
                    cursor = start + chunkLength;
                    if (cursor < 35) {
                        chunkLength = "".charAt(cursor);
                        stringIndex = nextIndex;
                        break;
                    }
                    keys = decoded;
                    break outer;
                }
                decoding = 1;
            }
        }
    }
}
