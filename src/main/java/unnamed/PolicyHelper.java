package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the user has accepted the policy on the splash screen.
 */
public class PolicyHelper {
    public final SharedPreferences preferences;

    public PolicyHelper(Context context) {
        preferences = context.getSharedPreferences("obs_policy", Context.MODE_PRIVATE);
    }

    public boolean isAccepted() {
        return preferences.getBoolean("accepted", false);
    }

    /**
     * Records the acceptance.
     */
    public void check() {
        preferences.edit().putBoolean("accepted", true).apply();
    }
}
