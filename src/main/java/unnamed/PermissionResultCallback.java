/*
 * Routes a permission result to the landing page activity: allowed calls dispatchEnable and denied
 * calls dispatchClose, each with false as the second argument.
 */
package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

public class PermissionResultCallback extends Callback {
    public final LandingPageActivity activity;

    public PermissionResultCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllowed() {
        LandingPageActivity.dispatchEnable(activity, false);
    }

    @Override
    public void onDenied() {
        LandingPageActivity.dispatchClose(activity, false);
    }
}
