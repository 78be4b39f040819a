/*
 * Maps AdMob and DFP native results into a MatrixNativeAdView. map() clears the frame first. It
 * then either moves a ready-made ad view into the frame or, for a unified native ad, wraps the
 * inflated template in a UnifiedNativeAdView, copies the headline, body and call to action into
 * the template views and registers those views. Errors are logged rather than thrown, so a failed
 * map can leave the frame partly filled.
 */
package com.calrevel.channel.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calrevel.CalreVelLogger;
import com.calrevel.nativead.MatrixNativeAdMapper;
import com.calrevel.nativead.MatrixNativeAdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Draws an AdMob or DFP native ad: a {@link UnifiedNativeAd} into the template inside a
 * UnifiedNativeAdView, or a DFP standard ad, which is a view of its own, in place of the template.
 */
public class AdMobNativeAdMapper extends MatrixNativeAdMapper {

    public AdMobNativeAdMapper(Context context, MatrixNativeAdView nativeAdView) {
        super(context, nativeAdView);
    }

    @Override
    public void map() {
        try {
            if (nativeAdView == null)
                return;

            nativeAdView.reset();
            if (nativeAd instanceof View) {
                View adView = (View) nativeAd;
                // A view can have only one parent, and addView throws for a view still attached
                // elsewhere, so it is detached first.
                if (adView.getParent() != null)
                    ((ViewGroup) adView.getParent()).removeView(adView);
                nativeAdView.addView(adView);
                return;
            }
            // Any other kind of object leaves the frame empty after reset().
            if (!(nativeAd instanceof UnifiedNativeAd))
                return;

            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) nativeAd;
            UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(context);
            unifiedNativeAdView.addView(layoutAd);
            nativeAdView.addView(unifiedNativeAdView);

            nativeAdView.setAdTitle(unifiedNativeAd.getHeadline());
            unifiedNativeAdView.setHeadlineView(adTitle);
            nativeAdView.setAdBody(unifiedNativeAd.getBody());
            unifiedNativeAdView.setBodyView(adBody);
            nativeAdView.setAdCallToAction(unifiedNativeAd.getCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            adCallToAction.setVisibility(unifiedNativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
            unifiedNativeAdView.setCallToActionView(adCallToAction);

            if (adMediaView != null) {
                MediaView mediaView = new MediaView(context);
                nativeAdView.setAdMediaView(mediaView);
                unifiedNativeAdView.setMediaView(mediaView);
            }

            // Called after the asset views are assigned, so the SDK ties those views to this ad.
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        } catch (Exception e) {
            CalreVelLogger.getInstance(context).log(e);
        }
    }
}
