/*
 * Adapts a Facebook ads SDK banner AdView to the GenericBannerAd contract. The constructor builds
 * a fixed 50dp-high AdView from the options' unit id and installs a listener that forwards error,
 * load, click and impression callbacks to the shared listener, with this wrapper as the source.
 * load() only asks the AdView to fetch, so results arrive later through those callbacks, and
 * destroy() releases the view before the base cleanup.
 */
package com.calrevel.channel.fan;

import android.content.Context;

import com.calrevel.banner.GenericBannerAd;
import com.calrevel.banner.MatrixBannerAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FANBannerCalreVel extends GenericBannerAd {

    /**
     * Created once in the constructor and reused by every load() call; getAdView() hands it out
     * for placement in a layout.
     */
    public AdView adView;

    public FANBannerCalreVel(Context context, FANBannerOptions options, MatrixBannerAdListener matrixBannerAdListener) {
        super(context, options.getAdUnitId(), options.isEnabled(), matrixBannerAdListener);
        adView = new AdView(getContext(), getAdUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Each forwarding callback checks the listener first, so a wrapper built without
                // one still loads; errors also carry the channel and the SDK's message and code.
                if (listener != null) {
                    listener.onAdFailedToLoad(FANBannerCalreVel.this, channel, adError.getErrorMessage(), adError.getErrorCode());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null) {
                    listener.onAdLoaded(FANBannerCalreVel.this);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) {
                    listener.onAdClicked(FANBannerCalreVel.this);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (listener != null) {
                    listener.onAdImpression(FANBannerCalreVel.this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.destroy();
    }

    @Override
    public void load() {
        adView.loadAd();
    }

    public AdView getAdView() {
        return adView;
    }
}
