/*
 * Handles key events in a rating dialog so that leaving by the back key takes two presses. On the
 * first back release, while the owner's rated flag is false, it plays a close animation on
 * rateView, shows a short toast, sets the flag and consumes the event. The next release clears the
 * flag and dismisses the dialog. The flag is read and written through FeedbackDialog's static
 * accessors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import net.valvinex.support.ui.rate.RateView;

public class RateDialogKeyListener implements DialogInterface.OnKeyListener {
    public final RateView rateView;
    public final Activity activity;
    public final FeedbackDialog owner;

    public RateDialogKeyListener(FeedbackDialog feedbackDialog, RateView rateView, Activity activity) {
        this.owner = feedbackDialog;
        this.rateView = rateView;
        this.activity = activity;
    }

    @Override
    @SuppressLint("ShowToast")
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the release of the back key acts. Key-down events and other keys fall through to
        // return false, leaving them to the dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (!FeedbackDialog.isRated(owner)) {
                rateView.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.asr_anim_close_dialog));
                Toast.makeText(activity, activity.getResources().getString(StringResIds.asr_toast_not_rate), Toast.LENGTH_SHORT).show();
                FeedbackDialog.setRated(owner, true);
                // Returning true consumes the event, so the dialog stays open after the first
                // press.
                return true;
            } else {
                // The flag is reset to false before dismissing, and the method then returns false.
                FeedbackDialog.setRated(owner, false);
                owner.dismiss();
            }
        }
        return false;
    }
}
