/*
 * Wraps an AdMob unified native ad as a GenericNativeAd in one of two ways. The first constructor
 * prepares a request for this object's own load. That load builds an AdLoader whose listener
 * forwards clicks, failures and impressions, and which stores the delivered ad before reporting it
 * loaded. The second constructor just wraps an ad loaded elsewhere, as the native ad manager does
 * for each ad of its batch. destroy drops the request and destroys any held ad.
 */
package com.calrevel.channel.admob;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calrevel.Channel;
import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.reflect.Method;

public class AdMobNativeCalreVel extends GenericNativeAd {

    public AdRequest adRequest;
    public UnifiedNativeAd nativeAd;

    public AdMobNativeCalreVel(@NonNull Context context, @NonNull AdMobNativeOptions options, @NonNull MatrixNativeAdListener listener) {
        super(context, options.getAdUnitId(), options.isEnabled(), listener);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Without a media view the request asks the Facebook mediation adapter for its native
        // banner format; the adapter is reached only by reflection, so a build without it still
        // runs and sends the request with no extras.
        if (!options.isHasMediaView()) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class<?> extrasClass = classLoader.loadClass("com.google.ads.mediation.facebook.FacebookExtras");
                Class<?> adapterClass = classLoader.loadClass("com.google.ads.mediation.facebook.FacebookAdapter");

                Method setNativeBannerMethod = extrasClass.getDeclaredMethod("setNativeBanner", boolean.class);
                Method buildMethod = extrasClass.getDeclaredMethod("build");

                // newInstance needs an accessible no-argument constructor; any failure in this
                // block lands in the empty catch.
                Object facebookExtras = extrasClass.newInstance();
                setNativeBannerMethod.invoke(facebookExtras, true);
                requestBuilder.addNetworkExtrasBundle(adapterClass, (Bundle) buildMethod.invoke(facebookExtras));
            } catch (Exception e) {
                // the Facebook mediation adapter is optional
            }
        }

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

    public AdMobNativeCalreVel(@NonNull Context context, @NonNull UnifiedNativeAd nativeAd) {
        // No ad unit id and no listener are given and the ad counts as enabled; the object just
        // holds the ad it is handed.
        super(context, null, true, null);

        this.nativeAd = nativeAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        adRequest = null;

        if (nativeAd != null)
            nativeAd.destroy();
    }

    /**
     * Returned as Object, so callers cast it to UnifiedNativeAd themselves.
     */
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public void load() {
        try {

            // A new AdLoader is built on each call and not kept, so it cannot be queried
            // afterwards.
            new AdLoader.Builder(getContext(), getAdUnitId())
                    .withAdListener(new AdListener() {
                        public void onAdClicked() {
                            super.onAdClicked();

                            if (getListener() != null)
                                getListener().onAdClicked(AdMobNativeCalreVel.this);
                        }

                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);

                            if (getListener() != null)
                                getListener().onAdFailedToLoad(AdMobNativeCalreVel.this, channelOf(AdMobNativeCalreVel.this), "", errorCode);
                        }

                        public void onAdImpression() {
                            super.onAdImpression();

                            if (getListener() != null)
                                getListener().onAdImpression(AdMobNativeCalreVel.this);
                        }
                    })
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            // The ad is stored before onAdLoaded, so the listener can read it
                            // through getNativeAd.
                            assignNativeAd(AdMobNativeCalreVel.this, nativeAd);

                            if (getListener() != null)
                                getListener().onAdLoaded(AdMobNativeCalreVel.this);
                        }
                    })
                    .build().loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Channel channelOf(AdMobNativeCalreVel adMobCalreVel) {
        return adMobCalreVel.channel;
    }

    /**
     * Static helper through which the anonymous listener writes the field; it returns the same ad
     * it stores.
     */
    public static UnifiedNativeAd assignNativeAd(AdMobNativeCalreVel adMobCalreVel, UnifiedNativeAd nativeAd) {
        adMobCalreVel.nativeAd = nativeAd;
        return nativeAd;
    }

}
