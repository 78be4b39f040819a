/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: loads a
 * plain interstitial, or fails with no fill when standin.ads.fail names "admob"; show() opens
 * it as a dialog and reports its closing. See standin.ads.AdNetworkStandIn.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.ads.AdNetworkStandIn;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        AdNetworkStandIn.later(() -> {
            if (adListener == null)
                return;
            if (AdNetworkStandIn.fails("admob")) {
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
        AdNetworkStandIn.showInterstitial(context, "AdMob", adUnitId, () -> {
            if (listener != null)
                listener.onAdClosed();
        });
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }
}
