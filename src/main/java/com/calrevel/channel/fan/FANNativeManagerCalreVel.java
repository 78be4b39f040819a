/*
 * Loads a batch of native ads through the Facebook ads SDK NativeAdsManager and hands them to
 * GenericNativeManagerAd. load() creates a new manager sized by adNum, whose listener, on success,
 * turns each unique ad into a FANNativeCalreVel appended to nativeAdList and then notifies the
 * listener once; errors are forwarded with the channel. destroy() detaches the listener and drops
 * the manager.
 */
package com.calrevel.channel.fan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.nativeadmanager.GenericNativeManagerAd;
import com.calrevel.nativeadmanager.MatrixNativeAdManagerListener;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

/**
 * Requests adNum native ads in one call and wraps each in a FANNativeCalreVel that carries this
 * manager's channel.
 */
public class FANNativeManagerCalreVel extends GenericNativeManagerAd<FANNativeCalreVel> {

    public NativeAdsManager adsManager;


    public FANNativeManagerCalreVel(@NonNull Context context, @NonNull FANNativeManagerOptions options, @NonNull MatrixNativeAdManagerListener matrixNativeAdManagerListener) {
        super(context, options.getAdUnitId(), options.isEnabled(), matrixNativeAdManagerListener);
        // adNum is the request size handed to NativeAdsManager in load().
        this.adNum = options.getAdNum();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adsManager != null) {
            adsManager.setListener(null);
        }
        adsManager = null;
    }

    @Override
    public void load() {
        // The replaced manager's late callback would read the new manager from the field.
        if (adsManager != null)
            adsManager.setListener(null);
        adsManager = new NativeAdsManager(getContext(), getAdUnitId(), adNum);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The loop runs once per unique ad returned, a count that can differ from adNum;
                // each nextNativeAd() call yields one. Ads are appended, so repeated loads add to
                // the list rather than replace it.
                for (int i = 0; i < adsManager.getUniqueNativeAdCount(); i++) {
                    NativeAd nativeAd = adsManager.nextNativeAd();
                    FANNativeCalreVel nativeCalreVel = new FANNativeCalreVel(getContext(), nativeAd);
                    nativeCalreVel.setChannel(getChannel());
                    nativeAdList.add(nativeCalreVel);
                }

                if (getListener() != null) {
                    getListener().onAdLoaded(FANNativeManagerCalreVel.this);
                }

            }

            @Override
            public void onAdError(AdError adError) {
                if (getListener() != null) {
                    getListener().onAdFailedToLoad(FANNativeManagerCalreVel.this, channel, adError.getErrorMessage(), adError.getErrorCode());
                }
            }
        });
        adsManager.loadAds();
    }
}
