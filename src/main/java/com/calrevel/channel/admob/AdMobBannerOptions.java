/*
 * Options for AdMob banners that add nothing to AdMobOptions; the nested Builder only fixes the
 * built type to this class.
 */
package com.calrevel.channel.admob;

import androidx.annotation.NonNull;

public class AdMobBannerOptions extends AdMobOptions<AdMobBannerOptions.Builder> {

    public AdMobBannerOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends AdMobOptions.Builder<AdMobBannerOptions, Builder> {

        @Override
        public AdMobBannerOptions build() {
            return new AdMobBannerOptions(this);
        }

    }

}
