/*
 * Debounced click handler that forwards taps on the name field to RenameBookmarkDialog.clickEdText.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog;
import com.renritor.instavideo.photosaver.dialog.RenameBookmarkDialog_ViewBinding;

public class RenameEditTextClickListener extends DebouncingOnClickListener {
  /**
   * The binding is stored next to the dialog; only the target dialog is called.
   */
  public final RenameBookmarkDialog_ViewBinding binding;
  public final RenameBookmarkDialog target;

  public RenameEditTextClickListener(RenameBookmarkDialog_ViewBinding binding, RenameBookmarkDialog target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * The clicked view is ignored; DebouncingOnClickListener drops clicks that follow too closely,
   * so repeated taps on the name field reach clickEdText once.
   */
  @Override public void doClick(View view) {
    target.clickEdText();
  }
}
