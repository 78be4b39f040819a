/*
 * FragmentOnBoardingTwo's view binding builds this listener with the fragment as target. Each tap
 * that gets past the debounce calls the fragment's clickNextPage. The clicked view is not passed,
 * and doClick reads only target, not binding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingTwo;
import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingTwo_ViewBinding;

/**
 * Click handler for the next arrow of the sharing tutorial.
 */
public class ShareToSaveNextClickListener extends DebouncingOnClickListener {
    public final FragmentOnBoardingTwo_ViewBinding binding;
    public final FragmentOnBoardingTwo target;

    public ShareToSaveNextClickListener(FragmentOnBoardingTwo_ViewBinding binding, FragmentOnBoardingTwo target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.clickNextPage();
    }
}
