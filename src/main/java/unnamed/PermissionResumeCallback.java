package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

/** The landing page on resume: once every permission is granted, it closes as enabled. */
public class PermissionResumeCallback extends PermissionRequestCallback {

    public PermissionResumeCallback(LandingPageActivity activity) {
        super(activity);
    }
}
