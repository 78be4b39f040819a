package com.mivonia.app;

import android.content.SharedPreferences;

/**
 * One block of the remote config, as ConfigPreferencesWriter saved it; every getter gives its
 * default while nothing has been saved (or no store could be opened).
 */
public final class AsConfigNode {

    public final SharedPreferences preferences;

    public AsConfigNode(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBool(String key, boolean defaultValue) {
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    /** The string under key, or "" when absent. */
    public String getEString(String key) {
        return getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }
}
