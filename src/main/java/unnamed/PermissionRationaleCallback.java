package unnamed;

import android.widget.Toast;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

/** Told when the system asks to explain the permissions first: a short note says why. */
public class PermissionRationaleCallback extends Callback {
    public final LandingPageActivity activity;

    public PermissionRationaleCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllowed() {
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, StringIds.rtp_noti, Toast.LENGTH_SHORT).show();
    }
}
