/*
 * Debounced relay from BlockedDialog's acknowledge button to its clickIknow method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.BlockedDialog;
import com.renritor.instavideo.photosaver.dialog.BlockedDialog_ViewBinding;

/** The "I knew" button of BlockedDialog, bound by its view binding. */
public class IKnewClickListener extends DebouncingOnClickListener {
    /**
     * Held from the binding that creates the listener; doClick does not read it.
     */
    public final BlockedDialog_ViewBinding binding;
    public final BlockedDialog dialog;

    public IKnewClickListener(BlockedDialog_ViewBinding binding, BlockedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored, and each click the debouncer passes calls clickIknow once.
        dialog.clickIknow();
    }
}
