package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.dialog.CustomRateDialog;

/**
 * After the user rates from the home screen's dialog, the dialog closes and is not offered again.
 */
public class RateDialogCallback implements CustomRateDialog.OnRateListener {
    public final HomeActivity activity;

    public RateDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRated() {
        HomeActivity.getPreference(activity).setShowDownloadRate(false);
        activity.rateDialog.dismiss();
    }
}
