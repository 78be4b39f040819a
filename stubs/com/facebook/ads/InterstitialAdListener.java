/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * the callbacks of an interstitial.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
