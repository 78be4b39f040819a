/*
 * Adapts a Facebook ads SDK InterstitialAd to GenericInterstitialAd. The constructor only stores
 * the unit id, enabled flag and listener; the SDK object is made in load(), which attaches a
 * listener forwarding error, load, click, dismiss and impression events with this wrapper as the
 * source, then starts the fetch. show() does nothing until a load has completed, so the expected
 * order is load(), wait for onAdLoaded, then show(), and destroy() at the end.
 */
package com.calrevel.channel.fan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

public class FANInterstitialCalreVel extends GenericInterstitialAd {

    /**
     * Null until the first load(); show() and destroy() both check for that before using it.
     */
    public InterstitialAd interstitialAd;

    public FANInterstitialCalreVel(@NonNull Context context,
                                   @NonNull FANInterstitialOptions options,
                                   @NonNull MatrixInterstitialAdListener matrixInterstitialAdListener) {
        super(context, options.getAdUnitId(), options.isEnabled(), matrixInterstitialAdListener);
    }


    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void load() {
        // Any exception while building or loading is only printed and is not forwarded to the
        // listener, so the caller hears of failures only through the SDK's onError.
        try {
            // Every call creates a new InterstitialAd and listener and replaces the field, after
            // destroying the one it replaces.
            if (interstitialAd != null)
                interstitialAd.destroy();
            interstitialAd = new InterstitialAd(getContext(), getAdUnitId());
            interstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Each override runs the AbstractAdListener default first, then forwards to
                    // the listener if one is set.
                    super.onError(ad, adError);
                    if (getListener() != null) {
                        getListener().onAdFailedToLoad(FANInterstitialCalreVel.this, channel, adError.getErrorMessage(), adError.getErrorCode());
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    if (getListener() != null) {
                        getListener().onAdLoaded(FANInterstitialCalreVel.this);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    super.onAdClicked(ad);
                    if (getListener() != null) {
                        getListener().onAdClicked(FANInterstitialCalreVel.this);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    if (getListener() != null) {
                        getListener().onAdDismissed(FANInterstitialCalreVel.this);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    super.onLoggingImpression(ad);
                    if (getListener() != null) {
                        getListener().onAdImpression(FANInterstitialCalreVel.this);
                    }
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // Calling show() with no load yet, or before the load has finished, is silently
            // ignored rather than raising.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
