/*
 * Keeps the last fetched config as a JSON string, with its fetch time, in one preferences store.
 * save also writes the config out as nodes, get reads it back as a Single, and isExpried compares
 * its age with twelve hours.
 */
package com.mivonia.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

/**
 * The last fetched config: kept as JSON (CachedConfigSingle reads it back) and written out as
 * nodes; it expires a fixed time after the fetch.
 */
public final class AsConfigCache {

    private static final String KEY_FETCHED_AT = "fetched_at";
    private static final long LIFETIME = TimeUnit.HOURS.toMillis(12);

    public final Context context;
    public final SharedPreferences preferences;

    public AsConfigCache(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("as_config_cache", Context.MODE_PRIVATE);
    }

    /**
     * Example: never fetched, the stored time reads 0, so the age is the whole clock value and the
     * cache counts as expired.
     */
    public boolean isExpried() {
        return System.currentTimeMillis() - preferences.getLong(KEY_FETCHED_AT, 0L) > LIFETIME;
    }

    public Single<JSONObject> get() {
        return Single.create(new CachedConfigSingle(this));
    }

    /**
     * Nodes are written first; then the JSON and the fetch time go into one edit, so they are
     * applied together.
     */
    public void save(JSONObject config) {
        new ConfigPreferencesWriter(context).saveConfig(config);
        preferences.edit()
                .putString(CachedConfigSingle.keys[1], config.toString())
                .putLong(KEY_FETCHED_AT, System.currentTimeMillis())
                .apply();
    }
}
