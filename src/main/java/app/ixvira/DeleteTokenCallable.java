/*
 * Revokes the Firebase token for one sender ID, then blanks a stored preference through Aslytic's
 * shared preferences. Both strings used for this come from a two-entry table built once at class
 * load. The work runs as a Callable so it can be handed to an executor or stream.
 */
package app.ixvira;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.concurrent.Callable;

public class DeleteTokenCallable implements Callable<Object> {
    /**
     * Index 0 is the scope passed to deleteToken. Index 1 is the preference key that is blanked
     * afterwards.
     */
    public static final String[] DELETE_KEYS;

    static {
        // Length-prefixed segments of the packed string, each XOR-unmasked with a mask that repeats every 7 characters
        String packed = "";
        String[] strings = new String[2];
        int count = 0;
        int start = 0;
        // The first segment is 3 chars (positions 0 to 2). The char at position 3 gives the length
        // of the next segment, which starts at 4. The loop stops once a segment's end reaches 13,
        // so a 9-char second segment ends exactly there.
        int length = 3;
        while (true) {
            char[] chars = packed.substring(start, start + length).toCharArray();
            int index = 0;
            do {
                int k = index % 7;
                chars[index] = (char) (chars[index] ^ (k != 0
                        ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 12 : 56 : 109 : 122 : 38 : 77 : 73));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            int end = start + length;
            if (end >= 13) {
                break;
            }
            length = packed.charAt(end);
            start = end + 1;
        }
        DELETE_KEYS = strings;
    }

    public final Aslytic aslytic;
    public final String senderId;

    public DeleteTokenCallable(Aslytic aslytic, String senderId) {
        this.aslytic = aslytic;
        this.senderId = senderId;
    }

    @Override
    public Object call() throws IOException {
        FirebaseInstanceId instanceId = aslytic.getFirebaseInstance();
        // The token is deleted before the preference is touched, so an IOException here leaves the
        // stored value unchanged.
        instanceId.deleteToken(senderId, DELETE_KEYS[0]);
        // apply commits in memory at once and writes to disk asynchronously.
        aslytic.preferences.edit().putString(DELETE_KEYS[1], "").apply();
        return null;
    }
}
