/*
 * Forwards a debounced tap on the onboarding screen to OnBoardingActivity.clickFace. The binding
 * is kept beside the activity, and only the activity is used when the click fires.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity_ViewBinding;

/**
 * Click handler for the onboarding Facebook icon.
 */
public class FacebookClickListener extends DebouncingOnClickListener {
    public final OnBoardingActivity_ViewBinding binding;
    public final OnBoardingActivity target;

    public FacebookClickListener(OnBoardingActivity_ViewBinding binding, OnBoardingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps that come before the debounce resets never reach clickFace.
        target.clickFace();
    }
}
