/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * loads a plain interstitial, or fails with no fill when standin.ads.fail names "fan"; show()
 * opens it as a dialog and reports its closing. See standin.ads.AdNetworkStandIn.
 */
package com.facebook.ads;

import android.content.Context;

import standin.ads.AdNetworkStandIn;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        loaded = false;
        AdNetworkStandIn.load("fan", () -> adListener,
                listener -> listener.onError(this, AdError.NO_FILL),
                listener -> {
                    loaded = true;
                    listener.onAdLoaded(this);
                });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        InterstitialAdListener listener = adListener;
        AdNetworkStandIn.showInterstitial(context, "Audience Network", placementId, () -> {
            if (listener != null)
                listener.onInterstitialDismissed(this);
        });
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        adListener = null;
        loaded = false;
    }
}
