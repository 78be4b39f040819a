/*
 * Watches shared preferences and reacts to a change of one specific key. When that key changes, it
 * re-runs Aslytic's channel subscription with the current channel list and force flag. The key is
 * built once at class load.
 */
package app.ixvira;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String PREF_KEY;

    static {
        // XOR-unmask the key with a mask that repeats every 7 characters
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int k = index % 7;
            chars[index] = (char) (chars[index] ^ (k != 0
                    ? k != 1 ? k != 2 ? k != 3 ? k != 4 ? k != 5 ? 95 : 16 : 42 : 85 : 32 : 102 : 92));
            index++;
        } while (index < chars.length);
        PREF_KEY = new String(chars).intern();
    }

    public final Aslytic aslytic;

    public PrefsChangeListener(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // TextUtils.equals is null-tolerant. A null key, which Android passes after clear() on
        // newer releases, only matches if PREF_KEY is also null.
        if (TextUtils.equals(key, PREF_KEY)) {
            // subscribe() starts the chain and discards the Disposable.
            aslytic.subscribeChannels(aslytic.getSubcribeChannels(), aslytic.forceSubscribe).subscribe();
        }
    }
}
