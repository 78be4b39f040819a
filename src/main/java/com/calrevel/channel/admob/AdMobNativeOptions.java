/*
 * AdMob native options: the shared AdMob options, under the class name the mediation loads by
 * reflection for the native worker's constructor.
 */
package com.calrevel.channel.admob;

import androidx.annotation.NonNull;

public class AdMobNativeOptions extends AdMobOptions<AdMobNativeOptions.Builder> {

    public AdMobNativeOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends AdMobOptions.Builder<AdMobNativeOptions, Builder> {

        @Override
        public AdMobNativeOptions build() {
            return new AdMobNativeOptions(this);
        }
    }
}
