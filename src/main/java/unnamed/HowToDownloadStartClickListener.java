/*
 * Debounced relay from a tutorial start button click to FragmentOnBoardingOne.onViewClicked,
 * created by the fragment's view binding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingOne;
import com.renritor.instavideo.photosaver.onboarding.FragmentOnBoardingOne_ViewBinding;

/**
 * Click handler for the start button of the first tutorial.
 */
public class HowToDownloadStartClickListener extends DebouncingOnClickListener {
    /**
     * Reference to the binding that built this listener; doClick only uses target.
     */
    public final FragmentOnBoardingOne_ViewBinding binding;
    public final FragmentOnBoardingOne target;

    public HowToDownloadStartClickListener(FragmentOnBoardingOne_ViewBinding binding, FragmentOnBoardingOne target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped because the fragment's onViewClicked takes no argument.
        target.onViewClicked();
    }
}
