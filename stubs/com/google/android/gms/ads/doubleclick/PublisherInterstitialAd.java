/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) Ad Manager (DFP) class of the
 * same name: loads a plain interstitial, or fails with no fill when standin.ads.fail names "dfp"; show() opens
 * it as a dialog and reports its closing. See standin.ads.AdNetworkStandIn.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import standin.ads.AdNetworkStandIn;

public final class PublisherInterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        loaded = false;
        AdNetworkStandIn.later(() -> {
            if (adListener == null)
                return;
            if (AdNetworkStandIn.fails("dfp")) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdListener listener = adListener;
        AdNetworkStandIn.showInterstitial(context, "Ad Manager", adUnitId, () -> {
            if (listener != null)
                listener.onAdClosed();
        });
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }
}
