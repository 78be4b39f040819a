package com.mivonia.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

/**
 * Entry point of the remote config: fetches the config blocks and hands them out as nodes
 * ("node0", "node1", "node2") read from what ConfigPreferencesWriter saved.
 */
public final class AsConfig {

    private static final String TAG = "AsConfig";
    private static volatile AsConfig instance;

    public final Context context;
    public final AsConfigCache cache;

    private AsConfig(Context context) {
        this.context = context.getApplicationContext();
        this.cache = new AsConfigCache(this.context);
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (AsConfig.class) {
                if (instance == null) {
                    instance = new AsConfig(context);
                }
            }
        }
    }

    public static AsConfig get() {
        return instance;
    }

    /** True while no config was fetched or the cached one has expired. */
    public static boolean mustFetch() {
        return instance.cache.isExpried();
    }

    /** Fetches the config from the server; the requester saves it into the cache and its nodes. */
    public static void fetch() {
        AsConfig config = instance;
        try {
            new AsConfigRequester(config.cache).fetchConfigWithListener(config.createRequest(), null);
        } catch (LinkageError e) {
            // the requester's string table cannot be read: no fetch, the nodes keep their values
            Log.w(TAG, "config fetch unavailable", e);
        }
    }

    private ConfigRequest createRequest() {
        Integer versionCode = null;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        String uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new ConfigRequest(context.getPackageName(), null, uid, versionCode);
    }

    public AsConfigNode getNode0() {
        return getNode(context, "node0");
    }

    public AsConfigNode getNode1() {
        return getNode(context, "node1");
    }

    /** The block saved under name; a store that cannot be opened reads as an empty node. */
    public static AsConfigNode getNode(Context context, String name) {
        SharedPreferences preferences = null;
        try {
            preferences = context.getSharedPreferences(
                    ConfigPreferencesWriter.strings[2] + name, Context.MODE_PRIVATE);
        } catch (LinkageError e) {
            Log.w(TAG, "config store unavailable: " + name, e);
        }
        return new AsConfigNode(preferences);
    }
}
