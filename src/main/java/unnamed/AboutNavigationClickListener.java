/*
 * Forwards the toolbar arrow click to the held activity's back handling.
 */
package unnamed;

import android.view.View;

import net.valvinex.common.internal.consent.ConsentAboutActivity;

/** The about screen's toolbar back arrow: goes back. */
public class AboutNavigationClickListener implements View.OnClickListener {
    /**
     * The activity whose back handling runs on every click; the listener holds it for its own
     * lifetime.
     */
    public final ConsentAboutActivity activity;

    public AboutNavigationClickListener(ConsentAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConsentAboutActivity.callSuperOnBackPressed(activity);
    }
}
