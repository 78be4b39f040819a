/*
 * Interstitial options for the DFP channel, carrying a test device list from the builder. The
 * mediation passes this object to the DFP interstitial worker it builds by reflection.
 */
package com.calrevel.channel.doubleclickforpublisher;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;

import java.util.Collections;
import java.util.List;

public class DfpInterstitialOptions extends GenericOptions<DfpInterstitialOptions.Builder> {

    public List<String> deviceList;

    public DfpInterstitialOptions(@NonNull Builder builder) {
        super(builder);
        deviceList = builder.deviceList;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public static class Builder extends GenericOptions.Builder<DfpInterstitialOptions, Builder> {

        /**
         * Empty immutable list by default. setDeviceList keeps the given list itself, not a copy.
         */
        public List<String> deviceList = Collections.emptyList();

        public Builder setDeviceList(@NonNull List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }

        @Override
        public DfpInterstitialOptions build() {
            return new DfpInterstitialOptions(this);
        }
    }
}
