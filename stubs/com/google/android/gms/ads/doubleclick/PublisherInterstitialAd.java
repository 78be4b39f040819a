/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) Ad Manager (DFP) class of the
 * same name: loads a plain interstitial, or fails with no fill when standin.ads.fail names "dfp";
 * show() opens it as a dialog and reports its closing. See standin.ads.GmsInterstitialStandIn.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import standin.ads.GmsInterstitialStandIn;

public final class PublisherInterstitialAd extends GmsInterstitialStandIn {

    public PublisherInterstitialAd(Context context) {
        super(context, "dfp", "Ad Manager");
    }

    public void loadAd(PublisherAdRequest request) {
        load();
    }
}
