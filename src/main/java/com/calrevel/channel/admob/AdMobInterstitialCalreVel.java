/*
 * Adapts an AdMob interstitial to GenericInterstitialAd. The constructor builds a single
 * AdRequest, with any test devices, that every load reuses. load creates a new InterstitialAd,
 * attaches a listener that turns AdMob events into calls on the app's listener, and starts the
 * request. show displays the ad only once it has loaded, and destroy detaches the listener and
 * drops the request objects.
 */
package com.calrevel.channel.admob;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.Channel;
import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class AdMobInterstitialCalreVel extends GenericInterstitialAd {

    public InterstitialAd interstitialAd;
    public AdRequest.Builder requestBuilder = new AdRequest.Builder();
    public AdRequest adRequest;

    public AdMobInterstitialCalreVel(@NonNull Context context, @NonNull AdMobInterstitialOptions options, @NonNull MatrixInterstitialAdListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);

        addTestDevices(options.getDeviceList(), requestBuilder);

        adRequest = requestBuilder.build();
    }

    /**
     * A null or empty list leaves the builder untouched; each device is added in its own try, so
     * one failure does not stop the rest.
     */
    private void addTestDevices(@NonNull List<String> deviceList, AdRequest.Builder builder) {
        if (deviceList == null || deviceList.isEmpty())
            return;

        for (String device : deviceList) {
            try {
                builder.addTestDevice(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Detaching the listener keeps callbacks from an ad still in flight from reaching the
        // app's listener after destroy.
        if (interstitialAd != null)
            interstitialAd.setAdListener(null);
        interstitialAd = null;

        requestBuilder = null;
        adRequest = null;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public void load() {
        try {
            // Each call replaces the held ad with a fresh one, so show acts on the most recent
            // one.
            interstitialAd = new InterstitialAd(getContext());

            interstitialAd.setAdUnitId(getAdUnitId());

            interstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    if (getListener() != null)
                        getListener().onAdDismissed(AdMobInterstitialCalreVel.this);

                    super.onAdClosed();
                }

                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // No error message is available from this callback, so an empty string goes
                    // with the numeric code.
                    if (getListener() != null)
                        getListener().onAdFailedToLoad(AdMobInterstitialCalreVel.this, channelOf(AdMobInterstitialCalreVel.this), "", errorCode);
                }

                public void onAdImpression() {
                    super.onAdImpression();
                    if (getListener() != null)
                        getListener().onAdImpression(AdMobInterstitialCalreVel.this);
                }

                // Leaving the app through the ad is what gets reported as a click.
                public void onAdLeftApplication() {
                    if (getListener() != null)
                        getListener().onAdClicked(AdMobInterstitialCalreVel.this);

                    super.onAdLeftApplication();
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (getListener() != null)
                        getListener().onAdLoaded(AdMobInterstitialCalreVel.this);
                }
            });

            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Channel channelOf(AdMobInterstitialCalreVel adMobCalreVel) {
        return adMobCalreVel.channel;
    }

    @Override
    public void show() {
        try {
            // Before any load, or while loading, show does nothing.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
