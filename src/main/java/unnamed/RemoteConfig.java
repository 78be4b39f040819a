/*
 * Reads app settings from three AsConfig nodes: primaryNode for unprefixed keys, adNode for
 * per-network ad switches and ids, and extraNode for keys prefixed extra_. The constructor
 * initialises AsConfig with the context, fetches when mustFetch says so, then takes the three
 * nodes, so every getter depends on construction having run. init makes a single shared instance
 * with double-checked locking, and getInstance returns null until init has run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.mivonia.app.AsConfig;
import com.mivonia.app.AsConfigNode;

/**
 * Keys are built as prefix + "_" + baseKey; for example, isAdMobEnabled("banner") reads "gad_banner"
 * from adNode.
 */
public class RemoteConfig implements ConfigProvider {
    /**
     * volatile makes a thread that sees a non-null instance in init's unlocked check also see a
     * fully constructed object.
     */
    public static volatile RemoteConfig instance;
    public final String gadPrefix = "gad";
    public final String fanPrefix = "fan";
    public final String dfpPrefix = "dfp";
    public final String extraPrefix = "extra";
    public AsConfigNode primaryNode;
    public AsConfigNode adNode;
    public AsConfigNode extraNode;

    public RemoteConfig(Context context) {
        AsConfig.init(context);
        if (AsConfig.mustFetch()) {
            AsConfig.fetch();
        }

        // Get node0
        primaryNode = AsConfig.get().getNode0();
        // Get node1
        adNode = AsConfig.get().getNode1();

        // Get node2
        extraNode = AsConfig.getNode(context, "node2");
    }

    public static void init(Context context) {
        // The outer check skips the lock once the instance exists. The inner check keeps two
        // threads that both saw null from each constructing one. A later init with another context
        // changes nothing.
        if (RemoteConfig.instance == null) {
            synchronized (RemoteConfig.class) {
                if (RemoteConfig.instance == null) {
                    RemoteConfig.instance = new RemoteConfig(context);
                }
            }
        }
    }

    public boolean isAdMobEnabled(String baseKey) {
        // The enabled checks for all three ad networks pass true where other getters pass the
        // caller's default value.
        return adNode.getBool(gadPrefix + "_" + baseKey, true);
    }

    public boolean isDfpEnabled(String baseKey) {
        return adNode.getBool(dfpPrefix + "_" + baseKey, true);
    }

    public String getAdMobId(String baseKey, String defaultValue) {
        // Example: getAdMobId("native", "x") reads "gad_native" and returns "x" when that value is
        // null or empty.
        String configValue = adNode.getEString(gadPrefix + "_" + baseKey);
        if (TextUtils.isEmpty(configValue)) {
            return defaultValue;
        }
        return configValue;
    }

    public String getDfpId(String baseKey, String defaultValue) {
        // The default is handed to getString, and an empty string coming back is still replaced by
        // the default.
        String configValue = adNode.getString(dfpPrefix + "_" + baseKey, defaultValue);
        if (TextUtils.isEmpty(configValue)) {
            return defaultValue;
        }
        return configValue;
    }

    public String getAdPriority() {
        // The default lists the three prefixes, comma-separated.
        return adNode.getString("netPriority", "fan,dfp,gad");
    }

    public String getSplashType() {
        // Reads the key "extra_ad_splash_type", the same form extraPrefix + "_" + baseKey
        // produces.
        return extraNode.getString("extra_" + "ad_splash_type", "nt");
    }

    static public RemoteConfig getInstance() {
        return instance;
    }

    public boolean isFanEnabled(String baseKey) {
        return adNode.getBool(fanPrefix + "_" + baseKey, true);
    }

    public String getFanId(String baseKey, String defaultValue) {
        String configValue = adNode.getEString(fanPrefix + "_" + baseKey);
        if (TextUtils.isEmpty(configValue)) {
            return defaultValue;
        }
        return configValue;
    }

    public boolean getExtraBoolean(String baseKey, boolean defaultValue) {
        // Example: getExtraBoolean("promo", false) reads "extra_promo" from extraNode.
        return extraNode.getBool(extraPrefix + "_" + baseKey, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Unlike the other getters, getBoolean and getInt add no prefix to the key.
        return primaryNode.getBool(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return primaryNode.getInt(key, defaultValue);
    }

    public int getExtraInt(String baseKey, int defaultValue) {
        return extraNode.getInt(extraPrefix + "_" + baseKey, defaultValue);
    }


}
