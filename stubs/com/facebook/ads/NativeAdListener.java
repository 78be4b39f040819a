/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * the callbacks of a native ad.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
