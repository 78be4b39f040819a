package unnamed;

import android.view.View;

import net.valvinex.support.ui.ObSplashActivity;

/**
 * The splash's accept button: accepts the policy and ends the splash.
 */
public class AcceptClickListener implements View.OnClickListener {
    public final ObSplashActivity activity;

    public AcceptClickListener(ObSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishSplash();
    }
}
