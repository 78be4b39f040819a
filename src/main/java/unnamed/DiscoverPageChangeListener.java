package unnamed;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerFragment;

/**
 * Shows the media of the page in view: the first page on the pager's first scroll report, then
 * each page as it is selected, stopping the video of the page left.
 */
public class DiscoverPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DiscoverPlayerActivity activity;

    public DiscoverPageChangeListener(DiscoverPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!DiscoverPlayerActivity.isPageScrolled(activity)) {
            DiscoverPlayerActivity.setPageScrolled(activity, true);
            showPage(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Jzvd.releaseAllVideos();
        showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public final void showPage(int position) {
        if (position < DiscoverPlayerActivity.getFragments(activity).size()) {
            ((VideoPlayerFragment) DiscoverPlayerActivity.getFragments(activity).get(position)).showMedia();
        }
    }
}
