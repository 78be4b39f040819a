package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;

/**
 * Once the home screen may read storage, it loads the saved downloads.
 */
public class PermissionCallback extends Callback {
    public final HomeActivity activity;

    public PermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllowed() {
        HomeActivity.refreshDownloads(activity);
    }

    @Override
    public void onDenied() {
        Logger.debug("Storage permission denied");
    }
}
