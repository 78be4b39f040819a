/*
 * Native ad manager options for AdMob: they add a list of test device ids to the shared manager
 * options. The builder defaults that list to an empty immutable list when setDeviceList is not
 * called.
 */
package com.calrevel.channel.admob;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericNativeAdManagerOptions;

import java.util.Collections;
import java.util.List;

public class AdMobNativeManagerOptions extends GenericNativeAdManagerOptions {

    public List<String> deviceList;

    public AdMobNativeManagerOptions(@NonNull Builder builder) {
        super(builder);
        deviceList = builder.deviceList;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public static class Builder extends GenericNativeAdManagerOptions.Builder<AdMobNativeManagerOptions, Builder> {

        public List<String> deviceList = Collections.emptyList();

        /**
         * Keeps the given list itself, not a copy, so later changes to that list reach the built
         * options.
         */
        public Builder setDeviceList(@NonNull List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        @Override
        public AdMobNativeManagerOptions build() {
            return new AdMobNativeManagerOptions(this);
        }
    }
}
