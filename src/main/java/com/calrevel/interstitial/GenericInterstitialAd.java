/*
 * Base of each network's interstitial worker: loading comes from GenericAd, and the mediation
 * calls show() only after this worker has reported a load.
 */
package com.calrevel.interstitial;

import android.content.Context;

import com.calrevel.GenericAd;

/**
 * One network's interstitial: loaded first, shown when asked.
 */
public abstract class GenericInterstitialAd extends GenericAd<MatrixInterstitialAdListener> {

    public GenericInterstitialAd(Context context, String adUnitId, boolean isEnabled, MatrixInterstitialAdListener listener) {
        super(context, adUnitId, isEnabled, listener);
    }

    public abstract void show();
}
