/*
 * Sends a debounced tap on the confirm dialog's bound view to clickSave, which carries out the
 * dialog's confirm action.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.ConfirmDialog;
import com.renritor.instavideo.photosaver.dialog.ConfirmDialog_ViewBinding;

/**
 * Click handler for the confirm dialog's confirm button.
 */
public class ConfirmOkClickListener extends DebouncingOnClickListener {
    public final ConfirmDialog_ViewBinding binding;
    public final ConfirmDialog target;

    public ConfirmOkClickListener(ConfirmDialog_ViewBinding binding, ConfirmDialog target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The tapped view is ignored, so each tap simply saves.
     */
    @Override
    public void doClick(View view) {
        target.clickSave();
    }
}
