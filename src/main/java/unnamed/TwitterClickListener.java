/*
 * ButterKnife debounced click listener that forwards a click to the onboarding activity's
 * clickTwitter. The DebouncingOnClickListener base ignores rapid repeat clicks, so doClick runs
 * once per accepted click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity_ViewBinding;

public class TwitterClickListener extends DebouncingOnClickListener {

    public final OnBoardingActivity_ViewBinding binding;
    public final OnBoardingActivity target;

    public TwitterClickListener(OnBoardingActivity_ViewBinding onBoardingActivity_ViewBinding, OnBoardingActivity onBoardingActivity) {
        this.binding = onBoardingActivity_ViewBinding;
        target = onBoardingActivity;
    }

    @Override
    public void doClick(View view) {
        target.clickTwitter();
    }
}
