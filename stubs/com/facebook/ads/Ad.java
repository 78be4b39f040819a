/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * an ad that loads and can be destroyed. See standin.ads.AdNetworkStandIn.
 */
package com.facebook.ads;

public interface Ad {

    void loadAd();

    void destroy();
}
