package unnamed;

import android.view.View;

/**
 * Shows the close button of the splash ad screen when its countdown runs out.
 */
public class ShowCloseCallback implements SplashAdManager.SplashCallback {
    public final SplashAdManager manager;

    public ShowCloseCallback(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinished() {
        manager.closeView.setVisibility(View.VISIBLE);
    }
}
