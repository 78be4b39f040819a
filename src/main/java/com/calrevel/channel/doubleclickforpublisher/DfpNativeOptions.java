/*
 * Holds the settings read by DfpNativeCalreVel: test device ids, the advanced flag that chooses
 * unified-native loading over a PublisherAdView, and the view size used only in standard mode. The
 * Builder's public fields hold the defaults, and build() copies them into a new instance.
 */
package com.calrevel.channel.doubleclickforpublisher;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;
import com.google.android.gms.ads.AdSize;

import java.util.Collections;
import java.util.List;

public class DfpNativeOptions extends GenericOptions {

    public List<String> deviceList;
    public boolean advanced;
    public AdSize adSize;

    public DfpNativeOptions(DfpNativeOptions.Builder builder) {
        super(builder);
        this.deviceList = builder.deviceList;
        this.advanced = builder.isAdvanced;
        this.adSize = builder.adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public static class Builder extends GenericOptions.Builder<DfpNativeOptions, DfpNativeOptions.Builder> {
        
        public List<String> deviceList = Collections.emptyList();
        /**
         * Advanced mode is on by default, so the AdLoader path runs unless setAdvanced(false) is
         * called.
         */
        public boolean isAdvanced = true;
        /**
         * FLUID is used only when advanced mode is off, because only the standard branch reads the
         * size.
         */
        public AdSize adSize = AdSize.FLUID;

        @Override
        public DfpNativeOptions build() {
            return new DfpNativeOptions(this);
        }

        public Builder setAdSize(@NonNull AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder setAdvanced(@NonNull boolean advanced) {
            this.isAdvanced = advanced;
            return this;
        }

        public Builder setDeviceList(@NonNull List<String> deviceList) {
            this.deviceList = deviceList;
            return this;
        }
    }
}
