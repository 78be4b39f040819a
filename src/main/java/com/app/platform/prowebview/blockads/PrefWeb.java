/*
 * Keeps the ad blocking switch in the pref_web preferences file, off until it is first set. The
 * setter writes in the background with apply, while the in-memory value changes at once.
 */
package com.app.platform.prowebview.blockads;

import android.content.Context;
import android.content.SharedPreferences;

/** The web view's stored settings: whether ad blocking is on. */
public class PrefWeb {
    public final SharedPreferences preferences;

    public PrefWeb(Context context) {
        preferences = context.getSharedPreferences("pref_web", Context.MODE_PRIVATE);
    }

    public boolean isAdBlockOn() {
        return preferences.getBoolean("ad_block_on", false);
    }

    public void setAdBlockOn(boolean adBlockOn) {
        preferences.edit().putBoolean("ad_block_on", adBlockOn).apply();
    }
}
