package unnamed;

import android.view.View;

import net.valvinex.support.ui.rate.RateView;

/** The rate view's positive button: runs its function (rate, feedback or both by stars). */
public class PositiveClickListener implements View.OnClickListener {
    public final RateView rateView;

    public PositiveClickListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void onClick(View v) {
        RateView.performFunction(rateView);
        if (RateView.getListener(rateView) != null) {
            RateView.getListener(rateView).onPositiveClick();
        }
    }
}
