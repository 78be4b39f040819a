/*
 * Reads one string preference from Aslytic's shared preferences as a Callable. The preference key
 * is unmasked at class load.
 */
package app.ixvira;

import java.util.concurrent.Callable;

public class PrefsTokenCallable implements Callable<String> {
    public static final String PREF_KEY;

    static {
        // XOR-unmask the key with a mask that repeats every 7 characters
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int k = index % 7;
            chars[index] = (char) (chars[index] ^ (k != 0
                    ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 45 : 122 : 52 : 69 : 71 : 102 : 15));
            index++;
        } while (index < chars.length);
        PREF_KEY = new String(chars).intern();
    }

    public final Aslytic aslytic;

    public PrefsTokenCallable(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public String call() {
        // When the key is absent, the empty-string default is returned instead of null.
        return aslytic.preferences.getString(PREF_KEY, "");
    }
}
