package unnamed;

import com.calrevel.nativead.GenericNativeAd;

/**
 * Marks the splash ad as loaded, so the splash shows it instead of going straight on.
 */
public class SplashNativeAdListener extends NativeAdListenerAdapter {
    public final SplashAdManager manager;

    public SplashNativeAdListener(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(GenericNativeAd adObject) {
        super.onAdLoaded(adObject);
        SplashAdManager.setAdLoaded(manager, true);
    }
}
