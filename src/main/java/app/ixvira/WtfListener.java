/*
 * Consumer<Disposable> of the shape RxJava uses for subscribe-time callbacks. Each time it is
 * invoked, it writes one fixed entry with Log.wtf. Only the message table is used; the stored
 * Aslytic and the disposable are never read.
 */
package app.ixvira;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class WtfListener implements Consumer<Disposable> {
    /**
     * Index 1 serves as the tag and index 0 as the message.
     */
    public static final String[] WTF_MESSAGES;

    static {
        // Length-prefixed segments of the packed string, each XOR-unmasked with a mask that repeats every 7 characters
        String packed = "";
        String[] strings = new String[2];
        int count = 0;
        int start = 0;
        // The first segment spans positions 0 to 32, and the char at 33 gives the second segment's
        // length. The second segment starts at 34, so the loop's stop point of 41 matches a 7-char
        // second segment.
        int length = 33;
        while (true) {
            char[] chars = packed.substring(start, start + length).toCharArray();
            int index = 0;
            do {
                int k = index % 7;
                chars[index] = (char) (chars[index] ^ (k != 0
                        ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 49 : 13 : 65 : 107 : 55 : 66 : 6));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            int end = start + length;
            if (end >= 41) {
                break;
            }
            length = packed.charAt(end);
            start = end + 1;
        }
        WTF_MESSAGES = strings;
    }

    public final Aslytic aslytic;

    public WtfListener(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public void accept(Disposable disposable) {
        // Log.wtf logs at assert level. The disposable passed in is left untouched, so the
        // stream's subscription proceeds as usual.
        Log.wtf(WTF_MESSAGES[1], WTF_MESSAGES[0]);
    }
}
