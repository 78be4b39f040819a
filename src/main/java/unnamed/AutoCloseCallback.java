package unnamed;

/**
 * Ends the splash ad screen by itself when its countdown runs out.
 */
public class AutoCloseCallback implements SplashAdManager.SplashCallback {
    public final SplashAdManager manager;

    public AutoCloseCallback(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinished() {
        manager.openNextActivity();
    }
}
