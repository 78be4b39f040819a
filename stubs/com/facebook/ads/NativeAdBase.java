/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * a native ad that loads, after a short delay on the main looper, a plain ad whose texts are the
 * network's name and the placement, or fails with no fill when standin.ads.fail names "fan".
 * Registering its views records the impression; a click on one of the clickable views is the
 * ad's click. See standin.ads.AdNetworkStandIn.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.ads.AdNetworkStandIn;

public abstract class NativeAdBase implements Ad {

    private final String placementId;
    private NativeAdListener adListener;
    private boolean loaded;
    private List<View> registeredViews;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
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

    void setLoaded() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return loaded ? AdNetworkStandIn.title("Audience Network") : null;
    }

    public String getAdBodyText() {
        return loaded ? AdNetworkStandIn.body(placementId) : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    void register(List<View> clickableViews) {
        unregisterView();
        registeredViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (adListener != null)
                    adListener.onAdClicked(this);
            });
        }
        if (adListener != null)
            adListener.onLoggingImpression(this);
    }

    public void unregisterView() {
        if (registeredViews != null) {
            for (View view : registeredViews)
                view.setOnClickListener(null);
        }
        registeredViews = null;
    }

    @Override
    public void destroy() {
        unregisterView();
        adListener = null;
        loaded = false;
    }
}
