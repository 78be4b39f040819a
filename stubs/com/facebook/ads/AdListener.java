/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * the callbacks of an ad.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
