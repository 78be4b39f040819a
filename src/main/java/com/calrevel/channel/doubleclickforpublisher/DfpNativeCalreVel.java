/*
 * Loads one ad for a native slot in either of two modes, chosen by options.isAdvanced(). Advanced
 * mode loads a UnifiedNativeAd through an AdLoader using an AdRequest. Standard mode loads a
 * PublisherAdView using a PublisherAdRequest. The first constructor builds only the request type
 * its mode needs, and load() checks the same flag, so both must agree. SDK events go to the
 * MatrixNativeAdListener, and getNativeAd() hands out whichever ad object exists.
 */
package com.calrevel.channel.doubleclickforpublisher;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public class DfpNativeCalreVel extends GenericNativeAd {

    public DfpNativeOptions options;
    public AdRequest adRequest;
    public PublisherAdRequest publisherAdRequest;
    public UnifiedNativeAd unifiedNativeAd;
    public PublisherAdView publisherAdView;

    public DfpNativeCalreVel(@NonNull Context context,
                             @NonNull DfpNativeOptions options,
                             @NonNull MatrixNativeAdListener nativeAdListener) {

        super(context, options.getAdUnitId(),
                options.isEnabled(), nativeAdListener);

        this.options = options;
        // Only the request for the chosen mode is built; the other request field stays null. For
        // example, with advanced set to true, publisherAdRequest is never assigned.
        if (this.options.isAdvanced()) {
            AdRequest.Builder builder = new AdRequest.Builder();

            List<String> devices = options.getDeviceList();
            // A null or empty list adds no test devices. Each id is guarded separately, so one id
            // that fails does not stop the rest.
            if (devices != null
                    && !devices.isEmpty()) {
                for (String device : devices) {
                    try {
                        builder.addTestDevice(device);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            this.adRequest = builder.build();
        } else {
            // Standard mode uses the same test-device loop, but feeds a PublisherAdRequest
            // builder.
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

            List<String> devices = options.getDeviceList();
            if (devices != null
                    && !devices.isEmpty()) {
                for (String device : devices) {
                    try {
                        builder.addTestDevice(device);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            this.publisherAdRequest = builder.build();
        }

    }

    /**
     * Wraps an existing PublisherAdView. It passes a null ad unit id, enabled set to true and a
     * null listener to the base class. It sets no options, so this object only holds the view for
     * getNativeAd() and destroy().
     */
    public DfpNativeCalreVel(
            @NonNull Context context,
            @NonNull PublisherAdView publisherAdView) {

        super(context, null, true, null);
        this.publisherAdView = publisherAdView;
    }

    @Override
    public void destroy() {
        // Requests are dropped, and whichever SDK objects exist, the unified ad and the view, have
        // their own destroy() called.
        super.destroy();
        adRequest = null;

        if (unifiedNativeAd != null)
            unifiedNativeAd.destroy();

        publisherAdRequest = null;

        if (publisherAdView != null)
            publisherAdView.destroy();
    }

    /**
     * The unified ad takes priority. If it is null, the view is returned, and that can also be
     * null if nothing has loaded. The caller must check the runtime type before casting.
     */
    public Object getNativeAd() {
        if (unifiedNativeAd != null)
            return unifiedNativeAd;

        return publisherAdView;
    }

    @Override
    public void load() {
        try {
            // handle unified ad
            if (options.isAdvanced()) {
                // The AdListener here does not forward onAdLoaded. Success is reported only from
                // the unified-ad callback below, after the ad has been stored.
                new AdLoader.Builder(getContext(), getAdUnitId())
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();

                                if (getListener() != null)
                                    getListener().onAdClicked(DfpNativeCalreVel.this);
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                if (getListener() != null)
                                    getListener().onAdFailedToLoad(DfpNativeCalreVel.this, channel, "", errorCode);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();

                                if (getListener() != null)
                                    getListener().onAdImpression(DfpNativeCalreVel.this);
                            }
                        })
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                // The ad is stored before the listener is told it loaded, so
                                // getNativeAd() already returns it inside onAdLoaded.
                                DfpNativeCalreVel.this.unifiedNativeAd = unifiedNativeAd;
                                if (getListener() != null)
                                    getListener().onAdLoaded(DfpNativeCalreVel.this);
                            }
                        }).build().loadAd(adRequest);
            } else { // standard ad
                this.publisherAdView = new PublisherAdView(getContext());
                // The size comes from the options, which default to AdSize.FLUID.
                this.publisherAdView.setAdSizes(options.getAdSize());
                this.publisherAdView.setAdUnitId(adUnitId);

                // The view fills its parent's width and takes its height from the loaded content.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                this.publisherAdView.setLayoutParams(params);
                this.publisherAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        if (getListener() != null)
                            getListener().onAdClicked(DfpNativeCalreVel.this);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        if (getListener() != null)
                            getListener().onAdFailedToLoad(DfpNativeCalreVel.this, channel, "", errorCode);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                        if (getListener() != null)
                            getListener().onAdImpression(DfpNativeCalreVel.this);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (getListener() != null)
                            getListener().onAdLoaded(DfpNativeCalreVel.this);
                    }
                });
                // The view loads with the PublisherAdRequest built by the first constructor in
                // standard mode.
                this.publisherAdView.loadAd(publisherAdRequest);
            }
        } catch (Exception e) {
            // Setup or load exceptions in either mode are printed only, and the listener gets no
            // failure callback for them.
            e.printStackTrace();
        }
    }
}
