/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: a plain
 * native ad whose texts are the network's name and the ad unit, without images. It reports its
 * impression when a UnifiedNativeAdView takes it and a click on its call-to-action view.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

import standin.ads.AdNetworkStandIn;

public class UnifiedNativeAd {

    private final String networkName;
    private final String adUnitId;
    private AdListener adListener;

    public UnifiedNativeAd(String networkName, String adUnitId, AdListener adListener) {
        this.networkName = networkName;
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return AdNetworkStandIn.title(networkName);
    }

    public String getBody() {
        return AdNetworkStandIn.body(adUnitId);
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
        adListener = null;
    }

    void recordImpression() {
        if (adListener != null)
            adListener.onAdImpression();
    }

    void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdLeftApplication();
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
