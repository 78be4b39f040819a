/*
 * Reacts to native ad events for the gallery placement. It logs an analytics event for loads,
 * clicks and impressions, and shows or hides the HomeActivity's bottom ad container. On load the
 * container is shown only when the view pager is past its first page. On failure the container is
 * hidden and the activity's ad-request flag is cleared. A click reloads the activity's native ad.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.calrevel.Channel;
import com.calrevel.nativead.GenericNativeAd;
import com.renritor.instavideo.photosaver.HomeActivity;

public class GalleryAdListener extends NativeAdListenerAdapter {

    public final HomeActivity activity;

    public GalleryAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(GenericNativeAd adObject) {
        super.onAdLoaded(adObject);
        Analytics.getInstance().logEvent("NT_GALLERY_LOADED");
        ViewPager viewPager = activity.viewPager;
        // Both views are null-checked because the activity may not have them bound. On page 0 the
        // container's visibility is left as it was.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            FrameLayout viewAdsBottom = activity.viewAdsBottom;
            if (viewAdsBottom != null)
                viewAdsBottom.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAdClicked(GenericNativeAd adObject) {
        super.onAdClicked(adObject);
        if (HomeActivity.getNativeAd(activity) != null)
            HomeActivity.getNativeAd(activity).reload();
        Analytics.getInstance().logEvent("NT_GALLERY_CLICK_AD");
    }

    @Override
    public void onAdImpression(GenericNativeAd adObject) {
        super.onAdImpression(adObject);
        Analytics.getInstance().logEvent("NT_GALLERY_IMPRESS");
    }

    @Override
    public void onAdFailedToLoad(GenericNativeAd adObject, Channel fromChannel, String forPlacement, int reason) {
        super.onAdFailedToLoad(adObject, fromChannel, forPlacement, reason);
        // The flag is cleared so the activity no longer treats a request as outstanding after this
        // failure.
        HomeActivity.setAdRequested(activity, false);
        FrameLayout viewAdsBottom = activity.viewAdsBottom;
        if (viewAdsBottom != null)
            viewAdsBottom.setVisibility(View.GONE);
    }
}
