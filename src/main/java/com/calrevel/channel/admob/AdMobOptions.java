/*
 * Options shared by the AdMob formats: a test device list carried from the builder into the
 * options. The self-typed builder returns the concrete builder from setDeviceList, so calls chain.
 */
package com.calrevel.channel.admob;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;

import java.util.Collections;
import java.util.List;

/**
 * The options shared by the AdMob formats: the unit's and the test devices its requests name.
 */
public class AdMobOptions<B extends AdMobOptions.Builder> extends GenericOptions<B> {

    public List<String> deviceList;

    public AdMobOptions(@NonNull B builder) {
        super(builder);
        deviceList = builder.deviceList;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public static abstract class Builder<T extends AdMobOptions, B extends Builder> extends GenericOptions.Builder<T, B> {

        /**
         * Empty immutable list until set, so an unset list reads as no devices.
         */
        public List<String> deviceList = Collections.emptyList();

        public B setDeviceList(@NonNull List<String> deviceList) {
            this.deviceList = deviceList;
            return (B) this;
        }
    }
}
