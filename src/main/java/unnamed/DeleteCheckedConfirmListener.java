package unnamed;

import com.renritor.instavideo.photosaver.dialog.ConfirmDialog;
import com.renritor.instavideo.photosaver.main.DownloadedFragment;

/**
 * The Downloaded tab's delete confirmation: on yes, the fragment asks to delete its checked items.
 */
public class DeleteCheckedConfirmListener implements ConfirmDialog.OnConfirmListener {
  public final DownloadedFragment fragment;

  public DeleteCheckedConfirmListener(DownloadedFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onConfirm() {
    DownloadedFragment.requestDeleteFor(fragment);
  }
}
