package unnamed;

import android.view.View;

import com.renritor.instavideo.photosaver.R;

import net.valvinex.common.internal.consent.ConsentAboutActivity;
import net.valvinex.common.latestrelease.LatestRelease;

/**
 * The about screen's update row: a progress bar while the latest release is asked for, then either
 * the newer version with the update button or a note that this is the latest; nothing on an error.
 */
public class AboutUpdateListener implements VersionCallback {
    public final ConsentAboutActivity activity;

    public AboutUpdateListener(ConsentAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetching() {
        ConsentAboutActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        ConsentAboutActivity.getUpdateText(activity).setVisibility(View.GONE);
        ConsentAboutActivity.getUpdateButton(activity).setVisibility(View.GONE);
    }

    @Override
    public void onFetchSuccess(AppUpdateInfo info) {
        ConsentAboutActivity.getProgressBar(activity).setVisibility(View.GONE);
        ConsentAboutActivity.getUpdateText(activity).setVisibility(View.VISIBLE);
        if (LatestRelease.isUpdateAvailable(activity, info)) {
            ConsentAboutActivity.getUpdateText(activity).setText(activity.getString(R.string.consent_update_available, info.versionName));
            ConsentAboutActivity.getUpdateButton(activity).setVisibility(View.VISIBLE);
        } else {
            ConsentAboutActivity.getUpdateText(activity).setText(R.string.ltrl_dialog_simple_theme_latest);
        }
    }

    @Override
    public void onFetchError(Throwable t) {
        ConsentAboutActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
