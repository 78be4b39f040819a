/*
 * Requests a batch of adNum native ads through a single AdLoader. Every delivered ad is wrapped
 * with the manager's context and channel and appended to the inherited nativeAdList. The app's
 * listener hears onAdLoaded only when the loader stops loading. The adLoader field does double
 * duty: while it is loading a new load is ignored, and once destroy clears it, ads still arriving
 * are dropped. The static accessors give the anonymous listeners access to the manager's fields.
 */
package com.calrevel.channel.admob;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.Channel;
import com.calrevel.nativeadmanager.GenericNativeManagerAd;
import com.calrevel.nativeadmanager.MatrixNativeAdManagerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Loads several AdMob native ads in one request and collects each as a wrapped
 * AdMobNativeCalreVel.
 */
public class AdMobNativeManagerCalreVel extends GenericNativeManagerAd<AdMobNativeCalreVel> {

    public AdRequest adRequest;
    public AdLoader adLoader;

    public AdMobNativeManagerCalreVel(@NonNull Context context, @NonNull AdMobNativeManagerOptions options, @NonNull MatrixNativeAdManagerListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);

        // The batch size taken from the options is the count later passed to loadAds.
        this.adNum = options.getAdNum();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        if (options.getDeviceList() != null && !options.getDeviceList().isEmpty()) {
            for (String device : options.getDeviceList()) {
                try {
                    requestBuilder.addTestDevice(device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adRequest = requestBuilder.build();
    }

    @Override
    public void destroy() {
        // Besides releasing the loader, the null lets a later load start a new batch at once.
        super.destroy();
        adRequest = null;
        adLoader = null;
    }

    @Override
    public void load() {
        // A load called while a batch is still in flight returns at once, without any callback.
        if (adLoader != null && adLoader.isLoading())
            return;

        try {

            // The field is set before loadAds runs, so the loaded callback can read it.
            adLoader = new AdLoader.Builder(getContext(), getAdUnitId())
                    .withAdListener(new AdListener() {
                        public void onAdClicked() {
                            super.onAdClicked();

                            if (getListener() != null)
                                getListener().onAdClicked(AdMobNativeManagerCalreVel.this);
                        }

                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);

                            if (getListener() != null)
                                getListener().onAdFailedToLoad(AdMobNativeManagerCalreVel.this, errorChannelOf(AdMobNativeManagerCalreVel.this), "", errorCode);
                        }

                        public void onAdImpression() {
                            super.onAdImpression();

                            if (getListener() != null)
                                getListener().onAdImpression(AdMobNativeManagerCalreVel.this);
                        }
                    })
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            // A manager destroyed while its batch was loading takes no late ads.
                            if (adLoaderOf(AdMobNativeManagerCalreVel.this) == null)
                                return;

                            AdMobNativeCalreVel nativeCalreVel = new AdMobNativeCalreVel(contextOf(AdMobNativeManagerCalreVel.this), nativeAd);
                            nativeCalreVel.setChannel(channelOf(AdMobNativeManagerCalreVel.this));

                            // Nothing in this class clears the list, so a second batch adds to the
                            // ads already in it.
                            nativeAdListOf(AdMobNativeManagerCalreVel.this).add(nativeCalreVel);

                            // report only once the loader has delivered all requested ads
                            if (!adLoaderOf(AdMobNativeManagerCalreVel.this).isLoading()) {
                                // With adNum 3, the first two ads arrive while the loader still
                                // reports loading and nothing is sent; the third finds loading
                                // finished and triggers one onAdLoaded with three ads in the list.
                                if (getListener() != null)
                                    getListener().onAdLoaded(AdMobNativeManagerCalreVel.this);
                            }
                        }
                    })
                    .build();

            adLoader.loadAds(adRequest, adNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context contextOf(AdMobNativeManagerCalreVel adMobCalreVel) {
        return adMobCalreVel.getContext();
    }

    public static Channel channelOf(AdMobNativeManagerCalreVel adMobCalreVel) {
        return adMobCalreVel.channel;
    }

    /**
     * The raw List type lets the wrapper be added without a generic check.
     */
    public static List nativeAdListOf(AdMobNativeManagerCalreVel adMobCalreVel) {
        return adMobCalreVel.nativeAdList;
    }

    public static AdLoader adLoaderOf(AdMobNativeManagerCalreVel adMobCalreVel) {
        return adMobCalreVel.adLoader;
    }

    public static Channel errorChannelOf(AdMobNativeManagerCalreVel adMobCalreVel) {
        return adMobCalreVel.channel;
    }

}
