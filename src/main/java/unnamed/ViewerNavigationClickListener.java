/*
 * Closes the consent document viewer when its toolbar navigation arrow is tapped.
 */
package unnamed;

import android.view.View;

import net.valvinex.common.internal.consent.ConsentViewerActivity;

/** The document viewer's toolbar back arrow: closes the viewer. */
public class ViewerNavigationClickListener implements View.OnClickListener {
    public final ConsentViewerActivity activity;

    public ViewerNavigationClickListener(ConsentViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through the activity's static helper, passing the held activity.
        ConsentViewerActivity.callSuperFinish(activity);
    }
}
