/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: loads a
 * plain interstitial, or fails with no fill when standin.ads.fail names "admob"; show() opens
 * it as a dialog and reports its closing. See standin.ads.GmsInterstitialStandIn.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.ads.GmsInterstitialStandIn;

public final class InterstitialAd extends GmsInterstitialStandIn {

    public InterstitialAd(Context context) {
        super(context, "admob", "AdMob");
    }

    public void loadAd(AdRequest request) {
        load();
    }
}
