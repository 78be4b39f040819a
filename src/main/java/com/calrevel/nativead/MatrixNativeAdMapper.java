/*
 * Base of the per-network native mappers. The constructor copies the template's views out of the
 * native view, so it must run after that view has inflated them. setNativeAd then supplies the SDK
 * object, and map() fills the views.
 */
package com.calrevel.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Draws one network's loaded ad into the template views that MatrixNativeAdView inflated.
 */
public abstract class MatrixNativeAdMapper {

    public final Context context;
    public final MatrixNativeAdView nativeAdView;
    public Object nativeAd;
    public View layoutAd;
    public ViewGroup layoutAdIcon;
    public ViewGroup adMediaView;
    public TextView adTitle;
    public TextView adBody;
    public TextView adCallToAction;

    public MatrixNativeAdMapper(Context context, MatrixNativeAdView nativeAdView) {
        this.context = context;
        this.nativeAdView = nativeAdView;
        // With no native view, every template field stays null.
        if (nativeAdView != null) {
            layoutAd = nativeAdView.layoutAd;
            layoutAdIcon = nativeAdView.layoutAdIcon;
            adMediaView = nativeAdView.layoutAdMedia;
            adTitle = nativeAdView.adTitle;
            adBody = nativeAdView.adBody;
            adCallToAction = nativeAdView.adCallToAction;
        }
    }

    public void setNativeAd(Object nativeAd) {
        this.nativeAd = nativeAd;
    }

    public abstract void map();
}
