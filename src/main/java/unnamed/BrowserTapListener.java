/*
 * Turns a single tap detected by a GestureDetector into a programmatic click on the activity's
 * videosFoundHUD view, so the HUD's own click handler runs.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

/**
 * Forwards single taps on the browser to the activity's videos-found HUD.
 */
public class BrowserTapListener extends GestureDetector.SimpleOnGestureListener {

    public final BrowserSocialDownloadActivity activity;

    public BrowserTapListener(BrowserSocialDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        activity.videosFoundHUD.performClick();
        // Returning true tells GestureDetector the tap was consumed.
        return true;
    }
}
