/*
 * Passes each native ad callback on to the adapter base class and logs a home-screen analytics
 * event for load, click and impression. A click also asks the fragment's native ad to reload. Load
 * failures go only to the base class.
 */
package unnamed;

import com.calrevel.Channel;
import com.calrevel.nativead.GenericNativeAd;
import com.renritor.instavideo.photosaver.main.HomeFragment;

public class HomeAdListener extends NativeAdListenerAdapter {
    public final HomeFragment fragment;

    public HomeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(GenericNativeAd genericNativeAd) {
        super.onAdLoaded(genericNativeAd);
        Analytics.getInstance().logEvent( "NT_HOME_LOADED");
    }

    @Override
    public void onAdClicked(GenericNativeAd genericNativeAd) {
        super.onAdClicked(genericNativeAd);
        // The ad is null-checked first, so a fragment with no ad skips the reload but still logs
        // the click.
        if (HomeFragment.getNativeAd(fragment) != null) {
            HomeFragment.getNativeAd(fragment).reload();
        }
        Analytics.getInstance().logEvent( "NT_HOME_CLICK_AD");
    }

    @Override
    public void onAdImpression(GenericNativeAd genericNativeAd) {
        super.onAdImpression(genericNativeAd);
        Analytics.getInstance().logEvent( "NT_HOME_IMPRESS");
    }

    @Override
    public void onAdFailedToLoad(GenericNativeAd genericNativeAd, Channel fromChannel, String forPlacement, int reason) {
        super.onAdFailedToLoad(genericNativeAd, fromChannel, forPlacement, reason);
    }
}
