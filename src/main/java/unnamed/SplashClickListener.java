package unnamed;

import android.view.View;

/**
 * The skip and close buttons of the splash ad screen: both go on to the next screen.
 */
public class SplashClickListener implements View.OnClickListener {
    public final SplashAdManager manager;

    public SplashClickListener(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        manager.openNextActivity();
    }
}
