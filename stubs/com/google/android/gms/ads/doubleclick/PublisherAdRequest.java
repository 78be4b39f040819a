/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) Ad Manager (DFP) class of the same
 * name: a request with its test devices. See standin.ads.AdNetworkStandIn.
 */
package com.google.android.gms.ads.doubleclick;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {

    public final List<String> testDevices;

    private PublisherAdRequest(Builder builder) {
        testDevices = builder.testDevices;
    }

    public static final class Builder {

        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
