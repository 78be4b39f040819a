/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: the frame
 * around a drawn native ad that registers its parts; setNativeAd records the impression, and a
 * click on the call-to-action view is the ad's click.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {

    private View callToActionView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        if (callToActionView != null)
            callToActionView.setOnClickListener(v -> nativeAd.performClick());
        nativeAd.recordImpression();
    }
}
