package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

/** The landing page's own request: when nothing was left to ask, it closes as enabled. */
public class PermissionRequestCallback extends Callback {
    public final LandingPageActivity activity;

    public PermissionRequestCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllowed() {
        LandingPageActivity.dispatchEnable(activity, true);
    }

    @Override
    public void onDenied() {
    }
}
