/*
 * Ad-network settings assembled through a fluent Builder: each withX call flags one network and
 * stores its id, and build copies a subset into an options object. Only the AdMob flag and app id,
 * the FAN flag and the logger flag are carried over. The other networks' settings stay readable
 * only on the Builder.
 */
package com.calrevel.options;

import androidx.annotation.NonNull;

public final class CalreVelOptions {

    /**
     * The private constructor overwrites these defaults, so instances come only from
     * Builder.build.
     */
    public boolean isInitGad = false;
    public String gadAppId = "";
    public boolean isInitFAN = false;
    public boolean isEnableLogger = false;

    private CalreVelOptions(@NonNull Builder builder) {
        isInitGad = builder.initGad;
        gadAppId = builder.gadAppId;
        isInitFAN = builder.initFAN;
        isEnableLogger = builder.loggerEnabled;
    }

    public static class Builder {

        public boolean initGad = false;
        public String gadAppId = "";
        public boolean initFAN = false;
        public boolean initAppLovin = false;
        public boolean reservedFlag = false;
        public String reservedText1 = "";
        public String reservedText2 = "";
        public boolean reservedFlag2 = false;
        public String reservedText3 = "";
        public boolean initMoPub = false;
        public String moPubId = "";
        public boolean initDU = false;
        public String duId = "";
        /**
         * Example: a fresh Builder has this set to true, so build() without enableLogger(false)
         * yields isEnableLogger true, even though the options field defaults to false.
         */
        public boolean loggerEnabled = true;
        public boolean initSMAX = false;
        public Object smaxConfig = null;
        public boolean initYouAppi = false;
        public String youAppiId = "";

        /**
         * These static accessors read a given builder's fields and mirror the four values the
         * constructor copies.
         */
        public static boolean getInitGad(@NonNull Builder builder) {
            return builder.initGad;
        }

        public static String getGadAppId(@NonNull Builder builder) {
            return builder.gadAppId;
        }

        public static boolean getInitFAN(@NonNull Builder builder) {
            return builder.initFAN;
        }


        public static boolean getEnableLogger(@NonNull Builder builder) {
            return builder.loggerEnabled;
        }

        public Builder() {

        }

        public Builder enableLogger(@NonNull boolean isEnable) {
            this.loggerEnabled = isEnable;
            return this;
        }


        /**
         * Enables AdMob and records its app id in one step; a later call replaces the id.
         */
        public Builder withAdMob(@NonNull String gadAppId) {
            this.initGad = true;
            this.gadAppId = gadAppId;
            return this;
        }

        public Builder withFAN() {
            this.initFAN = true;
            return this;
        }

        public Builder withAppLovin() {
            this.initAppLovin = true;
            return this;
        }

        public Builder withMoPub(@NonNull String mopubAdUnitId) {
            this.initMoPub = true;
            this.moPubId = mopubAdUnitId;
            return this;
        }

        public Builder withDU(@NonNull String adUnitId) {
            this.initDU = true;
            this.duId = adUnitId;
            return this;
        }


        /**
         * The SMAX config is stored as a plain Object, with no type check.
         */
        public Builder withSMAX(Object smaxOptions) {
            this.initSMAX = true;
            this.smaxConfig = smaxOptions;
            return this;
        }

        public Builder withYouAppi(@NonNull String appiAdUnitId) {
            this.initYouAppi = true;
            this.youAppiId = appiAdUnitId;
            return this;
        }

        /**
         * Each call makes a new options object from the builder's current values, so the builder
         * can be changed and built again.
         */
        public CalreVelOptions build() {
            return new CalreVelOptions(this);
        }

    }

}
