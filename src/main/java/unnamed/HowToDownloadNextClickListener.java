/*
 * Forwards a debounced tap on the first tutorial page to FragmentOnBoardingOne.clickNextPage. The
 * binding is held alongside the fragment, and only the fragment is read on click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingOne;
import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingOne_ViewBinding;

/**
 * Click handler for the next arrow of the first tutorial.
 */
public class HowToDownloadNextClickListener extends DebouncingOnClickListener {
    public final FragmentOnBoardingOne_ViewBinding binding;
    public final FragmentOnBoardingOne target;

    public HowToDownloadNextClickListener(FragmentOnBoardingOne_ViewBinding binding, FragmentOnBoardingOne target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only for taps that DebouncingOnClickListener lets through, so a fast double tap
        // does not skip two pages.
        target.clickNextPage();
    }
}
