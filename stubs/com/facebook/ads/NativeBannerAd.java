/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * a native ad without a media view, drawn like a banner. See NativeAdBase.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView adIconView, List<View> clickableViews) {
        register(clickableViews);
    }
}
