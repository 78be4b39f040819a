/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) Ad Manager (DFP) class of the same
 * name: a view that loads a plain ad made from the request, or fails with no fill when
 * standin.ads.fail names "dfp". See standin.ads.AdNetworkStandIn.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import standin.ads.AdNetworkStandIn;

public final class PublisherAdView extends FrameLayout {

    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        AdNetworkStandIn.later(() -> {
            if (destroyed || adListener == null)
                return;
            if (AdNetworkStandIn.fails("dfp")) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(AdNetworkStandIn.title("Ad Manager") + "\n" + AdNetworkStandIn.body(adUnitId));
            text.setOnClickListener(v -> {
                adListener.onAdClicked();
                adListener.onAdLeftApplication();
            });
            addView(text);
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
