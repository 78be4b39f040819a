/*
 * Hides the progress container of a stories progress view once the listened animation ends, using
 * GONE so the container also stops taking layout space.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.priverex.stories.InstaStoriesProgressView;

public class FadeOutListener extends AnimatorListenerAdapter {
    public final InstaStoriesProgressView view;

    public FadeOutListener(InstaStoriesProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        InstaStoriesProgressView.getProgressContainer(view).setVisibility(View.GONE);
    }
}
