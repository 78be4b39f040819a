/*
 * Forwards a debounced tap on the onboarding TikTok view to the activity's clickTiktok.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity_ViewBinding;

/**
 * Click handler for the onboarding TikTok icon.
 */
public class TiktokClickListener extends DebouncingOnClickListener {
    public final OnBoardingActivity_ViewBinding binding;
    public final OnBoardingActivity target;

    public TiktokClickListener(OnBoardingActivity_ViewBinding binding, OnBoardingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Butter Knife's debouncing base calls doClick only when no debounced click has been handled
     * since its re-enable task last ran on the main thread.
     */
    @Override
    public void doClick(View view) {
        target.clickTiktok();
    }
}
