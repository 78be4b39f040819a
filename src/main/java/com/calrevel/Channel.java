package com.calrevel;

/**
 * The ad networks the mediation knows, each with the name used in the priority string and the
 * worker and options classes it loads by reflection (a class that is absent gives no ad).
 */
public enum Channel {
    GAD("gad", "com.calrevel.channel.admob.AdMob"),
    DFP("dfp", "com.calrevel.channel.doubleclickforpublisher.Dfp"),
    FAN("fan", "com.calrevel.channel.fan.FAN");

    private final String name;
    private final String classPrefix;

    Channel(String name, String classPrefix) {
        this.name = name;
        this.classPrefix = classPrefix;
    }

    public String getName() {
        return name;
    }

    /** The channel named name ("gad", "dfp", "fan", any case), or null. */
    public static Channel fromName(String name) {
        for (Channel channel : values()) {
            if (channel.name.equalsIgnoreCase(name.trim()))
                return channel;
        }
        return null;
    }

    public String getNativeClassName() {
        return classPrefix + "NativeCalreVel";
    }

    public String getNativeOptionsClassName() {
        return classPrefix + "NativeOptions";
    }

    public String getInterstitialClassName() {
        return classPrefix + "InterstitialCalreVel";
    }

    public String getInterstitialOptionsClassName() {
        return classPrefix + "InterstitialOptions";
    }

    public String getBannerClassName() {
        return classPrefix + "BannerCalreVel";
    }

    public String getBannerOptionsClassName() {
        return classPrefix + "BannerOptions";
    }
}
