/*
 * Debounced click handler that forwards the cancel button's clicks to RenameBookmarkDialog.clickCancel.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog;
import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog_ViewBinding;

public class RenameCancelClickListener extends DebouncingOnClickListener {
  /**
   * The binding is stored next to the dialog; only the target dialog is called.
   */
  public final RenameBookmarkDialog_ViewBinding binding;
  public final RenameBookmarkDialog target;

  public RenameCancelClickListener(RenameBookmarkDialog_ViewBinding binding, RenameBookmarkDialog target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * The clicked view is ignored; DebouncingOnClickListener drops clicks that follow too closely,
   * so a quick double tap on cancel reaches clickCancel once.
   */
  @Override public void doClick(View view) {
    target.clickCancel();
  }
}
