/*
 * Debounced click handler that forwards the save button's clicks to RenameBookmarkDialog.clickSave.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog;
import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog_ViewBinding;

public class RenameSaveClickListener extends DebouncingOnClickListener {
  /**
   * The binding is stored next to the dialog; only the target dialog is called.
   */
  public final RenameBookmarkDialog_ViewBinding binding;
  public final RenameBookmarkDialog target;

  public RenameSaveClickListener(RenameBookmarkDialog_ViewBinding binding, RenameBookmarkDialog target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * The clicked view is ignored; repeated quick taps are dropped by DebouncingOnClickListener, so
   * one save reaches clickSave.
   */
  @Override public void doClick(View view) {
    target.clickSave();
  }
}
