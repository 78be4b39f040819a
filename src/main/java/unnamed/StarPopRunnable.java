/*
 * When it runs, the star is made visible before its animator starts, so the pop plays on a view
 * that is already shown. The caller pairs each star with its own animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import net.valvinex.support.ui.rate.RatingBarLayout;

/** Starts one star's pop-in animation at its turn. */
public class StarPopRunnable implements Runnable {
    public final RatingBarLayout layout;
    public final ObjectAnimator animator;
    public final ImageView star;

    public StarPopRunnable(RatingBarLayout layout, ObjectAnimator animator, ImageView star) {
        this.layout = layout;
        this.animator = animator;
        this.star = star;
    }

    @Override
    public void run() {
        star.setVisibility(android.view.View.VISIBLE);
        animator.start();
    }
}
