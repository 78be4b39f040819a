/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * loads several plain native ads for one placement at once, or fails with no fill when
 * standin.ads.fail names "fan". See standin.ads.AdNetworkStandIn.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetworkStandIn;

public class NativeAdsManager {

    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        AdNetworkStandIn.later(() -> {
            if (listener == null)
                return;
            if (AdNetworkStandIn.fails("fan")) {
                listener.onAdError(AdError.NO_FILL);
                return;
            }
            ads.clear();
            next = 0;
            for (int i = 0; i < count; i++) {
                NativeAd ad = new NativeAd(context, placementId);
                ad.setLoaded();
                ads.add(ad);
            }
            listener.onAdsLoaded();
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    /** The loaded ads in turn, starting again after the last. */
    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }

    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
