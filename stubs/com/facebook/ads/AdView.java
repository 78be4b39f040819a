/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * a banner view that loads a plain ad made from the placement, or fails with no fill when
 * standin.ads.fail names "fan". See standin.ads.AdNetworkStandIn.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.AdNetworkStandIn;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdNetworkStandIn.later(() -> {
            if (adListener == null)
                return;
            if (AdNetworkStandIn.fails("fan")) {
                adListener.onError(this, AdError.NO_FILL);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(AdNetworkStandIn.title("Audience Network") + " - " + AdNetworkStandIn.body(placementId));
            text.setOnClickListener(v -> {
                if (adListener != null)
                    adListener.onAdClicked(this);
            });
            addView(text);
            adListener.onAdLoaded(this);
            adListener.onLoggingImpression(this);
        });
    }

    @Override
    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
