/*
 * Reports native ad events on the browser download screen to Analytics. On a click it also hides
 * the activity's found-video view. Each override runs the superclass handler first.
 */
package unnamed;

import android.view.View;

import com.calrevel.nativead.GenericNativeAd;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

public class BrowserAdListener extends NativeAdListenerAdapter {
    public final BrowserSocialDownloadActivity activity;

    public BrowserAdListener(BrowserSocialDownloadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(GenericNativeAd genericNativeAd) {
        super.onAdLoaded(genericNativeAd);
        Analytics.getInstance().logEvent("NT_FOUND_VIDEO_LOADED");
    }

    @Override
    public void onAdClicked(GenericNativeAd genericNativeAd) {
        super.onAdClicked(genericNativeAd);

        Analytics.getInstance().logEvent("NT_FOUND_VIDEO_CLICK");
        activity.viewVideoFound.setVisibility(View.GONE);
    }
}
