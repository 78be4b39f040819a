package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;

/**
 * Run once, a few seconds after the home screen opens: sets up the exit ad, which starts loading,
 * so that back on the first tab can show it.
 */
public class StartupTask implements Runnable {
    public final HomeActivity activity;

    public StartupTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomeActivity.setAdController(activity, new NativeAdHolder(activity, activity.layoutAdExitApp));
    }
}
