/*
 * AdMob interstitial options: the shared AdMob options, under the class name the mediation loads
 * by reflection for the interstitial worker's constructor.
 */
package com.calrevel.channel.admob;

import androidx.annotation.NonNull;

public class AdMobInterstitialOptions extends AdMobOptions<AdMobInterstitialOptions.Builder> {

    public AdMobInterstitialOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends AdMobOptions.Builder<AdMobInterstitialOptions, Builder> {

        @Override
        public AdMobInterstitialOptions build() {
            return new AdMobInterstitialOptions(this);
        }
    }
}
