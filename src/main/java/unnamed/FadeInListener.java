/*
 * An animator listener that makes the stories view's progress container visible when its animation
 * begins. The container is then on screen for the whole fade-in instead of appearing at its end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.priverex.stories.InstaStoriesProgressView;

/**
 * Shows the stories view's progress container again when the fade-in starts.
 */
public class FadeInListener extends AnimatorListenerAdapter {
    public final InstaStoriesProgressView view;

    public FadeInListener(InstaStoriesProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // AnimatorListenerAdapter's methods are empty, so this call only keeps the override chain
        // intact.
        super.onAnimationStart(animation);
        InstaStoriesProgressView.getProgressContainer(view).setVisibility(View.VISIBLE);
    }
}
