/*
 * FAN interstitial options: only the shared options, under the class name the mediation looks up
 * to build the FAN interstitial worker.
 */
package com.calrevel.channel.fan;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;

public class FANInterstitialOptions extends GenericOptions<FANInterstitialOptions.Builder> {

    public FANInterstitialOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericOptions.Builder<FANInterstitialOptions, Builder> {

        @Override
        public FANInterstitialOptions build() {
            return new FANInterstitialOptions(this);
        }
    }
}
