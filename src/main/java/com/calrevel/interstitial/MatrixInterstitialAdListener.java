package com.calrevel.interstitial;

import com.calrevel.MatrixAdListener;

public interface MatrixInterstitialAdListener extends MatrixAdListener<GenericInterstitialAd> {

    /** The shown interstitial was closed. */
    void onAdDismissed(GenericInterstitialAd basisAd);
}
