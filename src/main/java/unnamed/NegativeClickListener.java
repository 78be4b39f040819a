/*
 * Sends a click on the rate view's negative button to the RateView's listener, if one is set.
 */
package unnamed;

import android.view.View;

import net.valvinex.support.ui.rate.RateView;

/** The rate view's negative button: tells its listener. */
public class NegativeClickListener implements View.OnClickListener {
    public final RateView rateView;

    public NegativeClickListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click does nothing.
        if (RateView.getListener(rateView) != null) {
            RateView.getListener(rateView).onNegativeClick();
        }
    }
}
