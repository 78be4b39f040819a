package com.calrevel.banner;

import android.content.Context;

import com.calrevel.GenericAd;

/**
 * One network's banner; its view is taken by MatrixBannerAdView.
 */
public abstract class GenericBannerAd extends GenericAd<MatrixBannerAdListener> {

    public GenericBannerAd(Context context, String adUnitId, boolean isEnabled, MatrixBannerAdListener listener) {
        super(context, adUnitId, isEnabled, listener);
    }
}
