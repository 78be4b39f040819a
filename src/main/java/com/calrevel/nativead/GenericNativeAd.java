package com.calrevel.nativead;

import android.content.Context;

import com.calrevel.GenericAd;

/**
 * One network's native ad; getNativeAd is the SDK object the mappers draw.
 */
public abstract class GenericNativeAd extends GenericAd<MatrixNativeAdListener> {

    public GenericNativeAd(Context context, String adUnitId, boolean isEnabled, MatrixNativeAdListener listener) {
        super(context, adUnitId, isEnabled, listener);
    }

    public abstract Object getNativeAd();
}
