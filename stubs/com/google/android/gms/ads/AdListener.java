/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: the
 * callbacks of an ad, each doing nothing unless overridden. See standin.ads.AdNetworkStandIn.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
