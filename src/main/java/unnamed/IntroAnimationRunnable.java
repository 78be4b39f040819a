package unnamed;

import net.valvinex.support.ui.rate.RatingBarLayout;

/** Pops the rating bar's stars in once it is shown, then plays its circle rounds. */
public class IntroAnimationRunnable implements Runnable {
    public final RatingBarLayout layout;

    public IntroAnimationRunnable(RatingBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        RatingBarLayout.startInitAnimation(layout);
        RatingBarLayout.runDelayedReset(layout);
    }
}
