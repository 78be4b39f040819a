/*
 * Debounced relay from a tutorial tab click to OnBoardingDetailActivity.onViewClicked, created by
 * the activity's view binding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.OnBoardingDetailActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingDetailActivity_ViewBinding;

/**
 * Click handler for the first tutorial tab; the view tells onViewClicked which tab it was.
 */
public class HowToDownloadTabClickListener extends DebouncingOnClickListener {
    /**
     * Reference to the binding that built this listener; doClick never reads it.
     */
    public final OnBoardingDetailActivity_ViewBinding binding;
    public final OnBoardingDetailActivity target;

    public HowToDownloadTabClickListener(OnBoardingDetailActivity_ViewBinding binding, OnBoardingDetailActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls this only for clicks it lets through, so rapid repeated
        // taps reach the activity once.
        target.onViewClicked(view);
    }
}
