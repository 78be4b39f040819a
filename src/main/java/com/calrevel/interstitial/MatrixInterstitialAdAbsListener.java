/*
 * All five callbacks are empty in this abstract class, so an anonymous subclass can override just
 * one. Callbacks that are not overridden, load failures included, are dropped.
 */
package com.calrevel.interstitial;

import com.calrevel.Channel;

/**
 * A MatrixInterstitialAdListener that ignores every callback; override the ones wanted.
 */
public abstract class MatrixInterstitialAdAbsListener implements MatrixInterstitialAdListener {

    @Override
    public void onAdLoaded(GenericInterstitialAd basisAd) {
    }

    @Override
    public void onAdFailedToLoad(GenericInterstitialAd basisAd, Channel fromChannel, String message, int errorCode) {
    }

    @Override
    public void onAdClicked(GenericInterstitialAd basisAd) {
    }

    @Override
    public void onAdImpression(GenericInterstitialAd basisAd) {
    }

    @Override
    public void onAdDismissed(GenericInterstitialAd basisAd) {
    }
}
