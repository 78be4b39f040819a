package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingTwo;

/**
 * Hides the tutorial's next arrow on its last page, where only the start button goes on.
 */
public class ShareToSavePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FragmentOnBoardingTwo fragment;

    public ShareToSavePageChangeListener(FragmentOnBoardingTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        boolean lastPage = position == FragmentOnBoardingTwo.getAdapter(fragment).getCount() - 1;
        fragment.ivNext.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
    }
}
