package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingOne;

/**
 * Hides the tutorial's next arrow on its last page, where only the start button goes on.
 */
public class HowToDownloadPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FragmentOnBoardingOne fragment;

    public HowToDownloadPageChangeListener(FragmentOnBoardingOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        boolean lastPage = position == FragmentOnBoardingOne.getAdapter(fragment).getCount() - 1;
        fragment.ivNext.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
    }
}
