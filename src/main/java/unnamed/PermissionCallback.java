package unnamed;

import android.app.Activity;

import com.renritor.instavideo.photosaver.HomeActivity;

/**
 * The answer to a screen's storage permission request: once the home screen may read storage, it
 * loads the saved downloads.
 */
public class PermissionCallback extends Callback {
    public final Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllowed() {
        if (activity instanceof HomeActivity) {
            HomeActivity.refreshDownloads((HomeActivity) activity);
        }
    }

    @Override
    public void onDenied() {
        Logger.debug("Storage permission denied");
    }
}
