/*
 * Each debounced click goes to the dialog's onRateClick whatever view was tapped; the binding is
 * stored next to the dialog, but only the dialog is called.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.CustomRateDialog;
import com.renritor.instavideo.photosaver.dialog.CustomRateDialog_ViewBinding;

/** The rate dialog's rate button, with repeated taps dropped. */
public class RateClickListener extends DebouncingOnClickListener {
    public final CustomRateDialog_ViewBinding binding;
    public final CustomRateDialog dialog;

    public RateClickListener(CustomRateDialog_ViewBinding binding, CustomRateDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onRateClick();
    }
}
