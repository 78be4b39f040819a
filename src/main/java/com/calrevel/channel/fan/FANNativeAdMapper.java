/*
 * Fills a MatrixNativeAdView from a Facebook ads SDK NativeAd or NativeBannerAd held by the base
 * mapper. map() resets the view, wraps the base layout in a NativeAdLayout, builds an icon
 * MediaView and a list of views that should take clicks, then copies advertiser name, body and
 * call-to-action text, adds an AdOptionsView and registers the layout with the SDK. A NativeAd
 * also gets a fresh media MediaView, while a NativeBannerAd is registered without one. Any
 * exception is logged rather than thrown.
 */
package com.calrevel.channel.fan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calrevel.CalreVelLogger;
import com.calrevel.nativead.MatrixNativeAdMapper;
import com.calrevel.nativead.MatrixNativeAdView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * FANNativeAdMapper is the mapper to provide visual represent ad view of {@link com.facebook.ads.NativeAd}
 * or {@link com.facebook.ads.NativeBannerAd}
 * </p>
 */
public class FANNativeAdMapper extends MatrixNativeAdMapper {

    public FANNativeAdMapper(Context context, MatrixNativeAdView nativeAdView) {
        super(context, nativeAdView);
    }

    @Override
    public void map() {
        try {
            if (nativeAdView == null) {
                return;
            }

            // Reset comes before the null-ad check, so calling map() with no ad still clears
            // whatever was shown before.
            nativeAdView.reset();
            if (nativeAd == null) {
                return;
            }

            // layoutAd is placed inside a NativeAdLayout, the same container later handed to the
            // AdOptionsView.
            NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
            nativeAdLayout.addView(layoutAd);
            nativeAdView.addView(nativeAdLayout);

            MediaView adIconView = new MediaView(context);
            adIconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            nativeAdView.setAdIcon(adIconView);

            // Title, body, icon and media join the click list only when present and marked
            // clickable on the view; the icon test looks at layoutAdIcon but adds the new
            // adIconView. For example, with only the title clickable the list holds the title and
            // the call-to-action.
            List<View> clickableViews = new ArrayList<>();
            if (adTitle != null && nativeAdView.isAdTitleClickable()) {
                clickableViews.add(adTitle);
            }

            if (adBody != null && nativeAdView.isAdBodyClickable()) {
                clickableViews.add(adBody);
            }

            if (layoutAdIcon != null && nativeAdView.isAdIconClickable()) {
                clickableViews.add(adIconView);
            }

            if (adMediaView != null && nativeAdView.isAdMediaViewClickable()) {
                clickableViews.add(adMediaView);
            }

            // The call-to-action is added unconditionally, with no presence or clickable check.
            clickableViews.add(adCallToAction);

            if (nativeAd instanceof NativeAd) {
                NativeAd facebookNativeAd = ((NativeAd) nativeAd);
                // Make sure to unregister a view before registering a new one
                facebookNativeAd.unregisterView();

                // Set the Text.
                nativeAdView.setAdTitle(facebookNativeAd.getAdvertiserName());
                nativeAdView.setAdBody(facebookNativeAd.getAdBodyText());
                nativeAdView.setAdCallToAction(facebookNativeAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                adCallToAction.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Create the AdOptionsView
                AdOptionsView adChoicesView = new AdOptionsView(context, facebookNativeAd, nativeAdLayout);
                nativeAdView.setAdChoice(adChoicesView);

                MediaView mediaView = new MediaView(context);
                nativeAdView.setAdMediaView(mediaView);

                // Registers the freshly created media and icon views together with the click list
                // built above, after all text and views have been set.
                facebookNativeAd.registerViewForInteraction(layoutAd, mediaView, adIconView, clickableViews);
            } else if (nativeAd instanceof NativeBannerAd) {
                NativeBannerAd facebookNativeAd = ((NativeBannerAd) nativeAd);
                // Make sure to unregister a view before registering a new one
                facebookNativeAd.unregisterView();

                // Set the Text.
                nativeAdView.setAdTitle(facebookNativeAd.getAdvertiserName());
                nativeAdView.setAdBody(facebookNativeAd.getAdBodyText());
                nativeAdView.setAdCallToAction(facebookNativeAd.getAdCallToAction());
                adCallToAction.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Create the AdOptionsView
                AdOptionsView adChoicesView = new AdOptionsView(context, facebookNativeAd, nativeAdLayout);
                nativeAdView.setAdChoice(adChoicesView);

                // The banner variant registers with only the icon view, which is why no media
                // MediaView is created in this branch.
                facebookNativeAd.registerViewForInteraction(layoutAd, adIconView, clickableViews);

            }
        }catch (Exception e) {
            CalreVelLogger.getInstance(context).log(e);
        }

    }
}
