/*
 * Interstitial mediation: it builds each network's interstitial worker by reflection and acts as
 * that worker's listener. It logs the worker's callbacks with an "it_" prefix and passes them on
 * to the app's listener. Loaded state is tracked, so show() acts only on a loaded current worker.
 * A dismissal clears that state, so a fresh load() is needed before showing again.
 */
package com.calrevel.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.Channel;
import com.calrevel.MatrixAd;
import com.calrevel.channel.admob.AdMobInterstitialOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpInterstitialOptions;
import com.calrevel.channel.fan.FANInterstitialOptions;

/**
 * The interstitial of one placement, loaded from the first network in the priority that has
 * one; show() shows it once it has loaded.
 */
public class MatrixInterstitialAd extends MatrixAd<GenericInterstitialAd, MatrixInterstitialAdListener> implements MatrixInterstitialAdListener {

    /**
     * Set by show() and cleared by reset(), so it tells whether the current load has been shown.
     */
    public boolean adShowed = false;

    private MatrixInterstitialAd(@NonNull Builder builder) {
        super(builder);
    }

    @Override
    public GenericInterstitialAd createAd() {
        return createAd(channel.getInterstitialClassName(), channel.getInterstitialOptionsClassName(), MatrixInterstitialAdListener.class);
    }

    @Override
    public String getEventPrefix(boolean includeChannel) {
        // With a channel, e.g. FAN and placement "home", events log as "fan_it_home_request"; with
        // none, as "it_home_...", since log() joins prefix, placement and event.
        return includeChannel ? channel.getName() + "_it_" : "it_";
    }

    @Override
    public String getType() {
        return "it";
    }

    public boolean isAdShowed() {
        return adShowed;
    }

    public void show() {
        // No-op before onAdLoaded for the current worker, and after a dismissal.
        if (ad == null || !isAdLoaded)
            return;
        log("show");
        adShowed = true;
        ad.show();
    }

    @Override
    public void reset() {
        // The base reset destroys the worker; the shown flag must be cleared too, so a new load
        // starts unshown.
        super.reset();
        adShowed = false;
    }

    @Override
    public void onAdLoaded(GenericInterstitialAd basisAd) {
        // Ignore a load from a worker that a later load or a failover has already replaced.
        if (basisAd != ad)
            return;
        isAdLoaded = true;
        log("success");
        if (listener != null)
            listener.onAdLoaded(basisAd);
    }

    @Override
    public void onAdClicked(GenericInterstitialAd basisAd) {
        log("click");
        if (listener != null)
            listener.onAdClicked(basisAd);
    }

    @Override
    public void onAdImpression(GenericInterstitialAd basisAd) {
        log("impress");
        if (listener != null)
            listener.onAdImpression(basisAd);
    }

    @Override
    public void onAdDismissed(GenericInterstitialAd basisAd) {
        log("dismiss");
        // a shown interstitial is used up
        isAdLoaded = false;
        if (listener != null)
            listener.onAdDismissed(basisAd);
    }

    public static class Builder extends MatrixAd.Builder<MatrixInterstitialAd, Builder, MatrixInterstitialAdListener> {

        public Builder(@NonNull Context context) {
            super(context);
        }

        public Builder setAdMobOptions(AdMobInterstitialOptions adMobOptions) {
            return setOptions(Channel.GAD, adMobOptions);
        }

        public Builder setDfpOptions(DfpInterstitialOptions dfpOptions) {
            return setOptions(Channel.DFP, dfpOptions);
        }

        public Builder setFANOptions(FANInterstitialOptions fanOptions) {
            return setOptions(Channel.FAN, fanOptions);
        }

        @Override
        public MatrixInterstitialAd build() {
            return new MatrixInterstitialAd(this);
        }
    }
}
