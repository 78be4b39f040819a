/*
 * Wraps one Facebook ads SDK native ad for GenericNativeAd and acts as its own SDK listener. The
 * options constructor is for loading: load() reads isHasMediaView to build either a NativeAd or a
 * NativeBannerAd, destroying the previous one of that kind, and starts the fetch. The second
 * constructor wraps a NativeAd already loaded elsewhere, as the manager does, with no unit id or
 * listener. SDK callbacks forward to the shared listener with this wrapper as the source.
 */
package com.calrevel.channel.fan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public class FANNativeCalreVel extends GenericNativeAd implements NativeAdListener {

    /**
     * Null when built from an existing NativeAd, since that constructor does not set it.
     */
    public FANNativeOptions options;
    public NativeAd nativeAd;
    public NativeBannerAd nativeBannerAd;


    public FANNativeCalreVel(@NonNull Context context,
                             @NonNull FANNativeOptions options,
                             @NonNull MatrixNativeAdListener matrixNativeAdListener) {
        super(context, options.getAdUnitId(), options.isEnabled(), matrixNativeAdListener);
        this.options = options;
    }

    public FANNativeCalreVel(@NonNull Context context, @NonNull NativeAd nativeAd) {
        super(context, null, true, null);
        this.nativeAd = nativeAd;
        this.nativeAd.setAdListener(this);
    }


    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    public Object getNativeAd() {
        // NativeAd wins when both are set, which happens if load() ran once with the media flag
        // true and once with it false.
        return nativeAd != null ? nativeAd : nativeBannerAd;
    }

    @Override
    public void load() {
        try {
            NativeAdBase nativeAdBase;
            // Only the object of the chosen kind is replaced; the other field keeps whatever an
            // earlier load left in it.
            if (options.isHasMediaView()) {
                if (nativeAd != null)
                    nativeAd.destroy();
                this.nativeAd = new NativeAd(getContext(), getAdUnitId());
                this.nativeAd.setAdListener(this);
                nativeAdBase = nativeAd;
            } else {
                if (nativeBannerAd != null)
                    nativeBannerAd.destroy();
                this.nativeBannerAd = new NativeBannerAd(getContext(), getAdUnitId());
                this.nativeBannerAd.setAdListener(this);
                nativeAdBase = nativeBannerAd;
            }
            nativeAdBase.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        if (getListener() != null) {
            getListener().onAdFailedToLoad(this, channel, adError.getErrorMessage(), adError.getErrorCode());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clears any view registration left from an earlier load before the listener is told, so
        // the next registration starts from none.
        if (nativeAd != null) {
            // Make sure to unregister a view before registering a new one
            nativeAd.unregisterView();
        }

        if (nativeBannerAd != null) {
            // Make sure to unregister a view before registering a new one
            nativeBannerAd.unregisterView();
        }

        if (getListener() != null) {
            getListener().onAdLoaded(this);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (getListener() != null) {
            getListener().onAdClicked(this);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (getListener() != null) {
            getListener().onAdImpression(this);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
