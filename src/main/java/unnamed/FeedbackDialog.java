package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import net.valvinex.support.ui.rate.RateView;

/**
 * The rating dialog around a RateView of the given style. Its settings are the RateView's
 * (getConfig); it closes after the view's positive or negative action. The first back press while
 * not rated plays the close animation with a hint, the second one closes it.
 */
public class FeedbackDialog implements RateViewListener {
    public final Activity activity;
    public final RateView rateView;
    public final Dialog dialog;
    public boolean rated;

    public FeedbackDialog(Activity activity, int rateStyle) {
        this.activity = activity;
        rateView = new RateView(activity, rateStyle);
        rateView.setRateViewListener(this);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rateView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnKeyListener(new RateDialogKeyListener(this, rateView, activity));
    }

    public static boolean isRated(FeedbackDialog dialog) {
        return dialog.rated;
    }

    public static void setRated(FeedbackDialog dialog, boolean rated) {
        dialog.rated = rated;
    }

    public RateView getConfig() {
        return rateView;
    }

    public void show(boolean cancelable) {
        dialog.setCancelable(cancelable);
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPositiveClick() {
        dismiss();
    }

    @Override
    public void onNegativeClick() {
        dismiss();
    }
}
