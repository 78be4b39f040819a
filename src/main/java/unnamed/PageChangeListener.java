package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.renritor.instavideo.photosaver.HomeActivity;

import net.valvinex.support.ui.ObSplashActivity;

/**
 * Follows the selected page: on the splash it marks the page's indicator and keeps the auto-slide
 * position; on the home screen it shows the bottom gallery ad on every tab but the first.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public ObSplashActivity splashActivity;
    public int count;
    public HomeActivity homeActivity;

    public PageChangeListener(ObSplashActivity splashActivity, int count) {
        this.splashActivity = splashActivity;
        this.count = count;
    }

    public PageChangeListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onPageSelected(int position) {
        if (splashActivity != null) {
            splashActivity.currentPage = position;
            LinearLayout indicators = splashActivity.indicatorLayout;
            for (int i = 0; i < count && i < indicators.getChildCount(); i++) {
                indicators.getChildAt(i).setSelected(i == position);
            }
            return;
        }
        if (position == 0) {
            homeActivity.viewAdsBottom.setVisibility(View.GONE);
        } else {
            homeActivity.loadNativeAd();
            if (homeActivity.nativeAd != null && homeActivity.nativeAd.isAdLoaded()) {
                homeActivity.viewAdsBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
