package unnamed;

import net.valvinex.support.ui.rate.RateView;

/** Acts on a star choice in style 5, a moment after the tap, as the positive button would. */
public class DelayedStarRunnable implements Runnable {
    public final RateView rateView;

    public DelayedStarRunnable(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void run() {
        RateView.performFunction(rateView);
        if (RateView.getListener(rateView) != null) {
            RateView.getListener(rateView).onPositiveClick();
        }
    }
}
