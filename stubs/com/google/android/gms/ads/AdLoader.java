/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: loads plain
 * unified native ads made from the request, or fails with no fill when standin.ads.fail names
 * "admob". See standin.ads.AdNetworkStandIn.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import standin.ads.AdNetworkStandIn;

public class AdLoader {

    private final String adUnitId;
    private final AdListener adListener;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        adListener = builder.adListener != null ? builder.adListener : new AdListener() {
        };
        nativeAdListener = builder.nativeAdListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /** Delivers count ads one after the other; isLoading() is false from the last one on. */
    public void loadAds(AdRequest request, int count) {
        pending = Math.max(count, 1);
        AdNetworkStandIn.later(this::answer);
    }

    private void answer() {
        if (AdNetworkStandIn.fails("admob")) {
            pending = 0;
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            return;
        }
        pending--;
        if (nativeAdListener != null)
            nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("AdMob", adUnitId, adListener));
        if (pending > 0)
            AdNetworkStandIn.later(this::answer);
    }

    public static class Builder {

        private final String adUnitId;
        private AdListener adListener;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
