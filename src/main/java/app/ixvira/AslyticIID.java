/*
 * Hands out the ids that events carry: the Android id read from secure settings on each call, one
 * random UUID fixed for the life of the process, and two random UUIDs that are made on first
 * request and kept in their own preferences file, so they survive restarts.
 */
package app.ixvira;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The identifiers the events carry: the device's Android id, a random id per run, and ids made
 * once per installation and kept in preferences.
 */
public final class AslyticIID {

    private static final String PREFS = "aslytic_iid";
    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final String KEY_ANONYMOUS_USER_ID = "anonymous_user_id";
    /**
     * Made once when the class loads, so every call in one process returns the same value and a
     * new process gets a new one.
     */
    private static final String uuid = UUID.randomUUID().toString();

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUUID() {
        return uuid;
    }

    public static String getInstallationId(Context context) {
        return getOrCreate(context, KEY_INSTALLATION_ID);
    }

    public static String getAnynomousUserId(Context context) {
        return getOrCreate(context, KEY_ANONYMOUS_USER_ID);
    }

    /**
     * Synchronized so that two threads asking at once for the same missing key cannot each create
     * and store a different id. apply writes to disk in the background, but the in-memory value is
     * readable at once.
     */
    private static synchronized String getOrCreate(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(key, id).apply();
        }
        return id;
    }
}
