/*
 * Handles a successful instance ID lookup by saving the ID and token through Aslytic. It then logs
 * a fixed message to Crashlytics, logcat or both, and restarts channel subscription. The tag and
 * message come from a two-entry table built at class load.
 */
package app.ixvira;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    /**
     * Index 0 is the logcat tag and index 1 the message.
     */
    public static final String[] LOG_MESSAGES;

    static {
        // Length-prefixed segments of the packed string, each XOR-unmasked with a mask that repeats every 7 characters
        String packed = "";
        String[] strings = new String[2];
        int count = 0;
        int start = 0;
        // The first segment is 7 chars (positions 0 to 6). The char at position 7 gives the next
        // segment's length, and the loop ends once a segment's end reaches 36.
        int length = 7;
        while (true) {
            char[] chars = packed.substring(start, start + length).toCharArray();
            int index = 0;
            do {
                int k = index % 7;
                chars[index] = (char) (chars[index] ^ (k != 0
                        ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 36 : 17 : 119 : 11 : 58 : 72 : 6));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            int end = start + length;
            if (end >= 36) {
                break;
            }
            length = packed.charAt(end);
            start = end + 1;
        }
        LOG_MESSAGES = strings;
    }

    public final TokenRefreshRunnable refreshRunnable;

    public TokenSuccessListener(TokenRefreshRunnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    @Override
    public void onSuccess(final InstanceIdResult instanceIdResult) {
        boolean b = Util.enabled;
        final String report = LOG_MESSAGES[1];
        // The ID and token are stored before logging and before the subscription chain starts.
        refreshRunnable.aslytic.saveToken(instanceIdResult.getId(), instanceIdResult.getToken());
        // With Util.enabled set, the message goes to Crashlytics and logcat and logCount is
        // incremented. With it clear, it goes to Crashlytics only, or to logcat only when
        // crashlytics is null.
        if (b
                || refreshRunnable.aslytic.crashlytics != null) {
            refreshRunnable.aslytic.crashlytics.log(report);
            if (b) {
                Aslytic.logCount++;
                Log.i(LOG_MESSAGES[0], report);
            }
        } else {
            Log.i(LOG_MESSAGES[0], report);
        }
        // The same subscription restart as PrefsChangeListener, started with subscribe() and its
        // Disposable discarded.
        refreshRunnable.aslytic.subscribeChannels(refreshRunnable.aslytic.getSubcribeChannels(), refreshRunnable.aslytic.forceSubscribe).subscribe();
    }
}
