package com.mivonia.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Entry point of the remote config: fetches the config blocks and hands them out as nodes
 * ("node0", "node1", "node2") read from what ConfigPreferencesWriter saved.
 */
public final class AsConfig {

    private static final String TAG = "AsConfig";
    private static volatile AsConfig instance;

    public final Context context;

    private AsConfig(Context context) {
        this.context = context.getApplicationContext();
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

    public static boolean mustFetch() {
        return true;
    }

    public static void fetch() {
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
