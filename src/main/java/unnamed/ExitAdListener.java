package unnamed;

import com.calrevel.nativead.GenericNativeAd;

/**
 * Native ad callbacks for the exit placement, each logging its own analytics event; a clicked ad
 * is reloaded so the next exit shows a fresh one.
 */
public class ExitAdListener extends NativeAdListenerAdapter {
    public final NativeAdHolder holder;

    public ExitAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(GenericNativeAd genericNativeAd) {
        super.onAdLoaded(genericNativeAd);
        Analytics.getInstance().logEvent("NT_EXIT_LOADED");
    }

    @Override
    public void onAdClicked(GenericNativeAd genericNativeAd) {
        super.onAdClicked(genericNativeAd);
        if (holder.nativeAd != null) {
            holder.nativeAd.reload();
        }
        Analytics.getInstance().logEvent("NT_EXIT_CLICK_AD");
    }

    @Override
    public void onAdImpression(GenericNativeAd genericNativeAd) {
        super.onAdImpression(genericNativeAd);
        Analytics.getInstance().logEvent("NT_EXIT_IMPRESS");
    }
}
