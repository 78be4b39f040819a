package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

/** The landing page on resume: once every permission is granted, it closes as enabled. */
public class PermissionResumeCallback extends Callback {
    public final LandingPageActivity activity;

    public PermissionResumeCallback(LandingPageActivity activity) {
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
