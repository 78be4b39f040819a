/*
 * Wraps a Google Mobile Ads publisher interstitial in the GenericInterstitialAd contract. The
 * constructor builds one PublisherAdRequest, with any test devices from the options, and keeps it
 * for every later load. load() creates a new PublisherInterstitialAd, attaches a listener that
 * passes SDK callbacks on to the MatrixInterstitialAdListener, and starts loading with that stored
 * request. show() displays the ad only after the SDK reports it loaded. destroy() comes last,
 * because it clears both the ad and the request.
 */
package com.calrevel.channel.doubleclickforpublisher;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class DfpInterstitialCalreVel extends GenericInterstitialAd {

    public PublisherInterstitialAd publisherInterstitialAd;
    public PublisherAdRequest adRequest;

    public DfpInterstitialCalreVel(
            @NonNull Context context,
            @NonNull DfpInterstitialOptions options,
            @NonNull MatrixInterstitialAdListener adListener) {
        super(context, options.getAdUnitId(), options.isEnabled(), adListener);

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        addTestDevices(options.getDeviceList(), builder);
        this.adRequest = builder.build();
    }

    /**
     * A null or empty list adds nothing. Each id is added in its own try block, so one id that
     * throws is printed and the remaining ids are still added.
     */
    public static void addTestDevices(@NonNull List<String> devices,
                                      PublisherAdRequest.Builder builder) {
        if (devices != null && !devices.isEmpty()) {
            for (String device : devices) {
                try {
                    builder.addTestDevice(device);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Detaching the listener stops late SDK callbacks on the old ad from reaching the
        // MatrixInterstitialAdListener through this wrapper.
        if (publisherInterstitialAd != null) {
            publisherInterstitialAd.setAdListener(null);
        }
        publisherInterstitialAd = null;

        adRequest = null;
    }

    public PublisherInterstitialAd getInterstitialAd() {
        return publisherInterstitialAd;
    }

    @Override
    public void load() {
        try {
            // A fresh ad object is built on every call and replaces the previous reference.
            this.publisherInterstitialAd = new PublisherInterstitialAd(getContext());
            this.publisherInterstitialAd.setAdUnitId(getAdUnitId());
            this.publisherInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The SDK's close event is reported to the listener as a dismissal.
                    if (getListener() != null)
                        getListener().onAdDismissed(DfpInterstitialCalreVel.this);
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (getListener() != null)
                        getListener().onAdFailedToLoad(DfpInterstitialCalreVel.this, channel, "", errorCode);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    if (getListener() != null)
                        getListener().onAdImpression(DfpInterstitialCalreVel.this);
                }

                @Override
                public void onAdLeftApplication() {
                    // Leaving the application is the only signal here that is reported as a click.
                    if (getListener() != null)
                        getListener().onAdClicked(DfpInterstitialCalreVel.this);
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (getListener() != null)
                        getListener().onAdLoaded(DfpInterstitialCalreVel.this);
                }
            });
            this.publisherInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Exceptions thrown while setting up or starting the load are printed, not rethrown,
            // and the listener gets no failure callback for them.
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // If show() is called before onAdLoaded, or after destroy, it does nothing and reports
            // nothing.
            if (publisherInterstitialAd != null
                    && publisherInterstitialAd.isLoaded())
                publisherInterstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
