/*
 * Forwards a click to the onboarding detail activity's onViewClicked handler and passes the
 * clicked view along. The debouncing base class suppresses rapid repeated clicks. Both the binding
 * and the activity are stored, but only the activity is called.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.OnBoardingDetailActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingDetailActivity_ViewBinding;

public class ShareToSaveTabClickListener extends DebouncingOnClickListener {
    public final OnBoardingDetailActivity_ViewBinding binding;
    public final OnBoardingDetailActivity activity;

    public ShareToSaveTabClickListener(
            OnBoardingDetailActivity_ViewBinding onBoardingDetailActivity_ViewBinding,
            OnBoardingDetailActivity onBoardingDetailActivity) {
        binding = onBoardingDetailActivity_ViewBinding;
        activity = onBoardingDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
