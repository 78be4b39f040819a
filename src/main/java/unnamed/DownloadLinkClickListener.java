/*
 * Forwards a debounced tap to AddLinkDialog.onViewClickedDownloadLink. The binding is kept beside
 * the dialog, and only the dialog is used on click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.AddLinkDialog;
import com.renritor.instavideo.photosaver.dialog.AddLinkDialog_ViewBinding;

/**
 * Click handler for the add-link dialog's download button.
 */
public class DownloadLinkClickListener extends DebouncingOnClickListener {
    public final AddLinkDialog_ViewBinding binding;
    public final AddLinkDialog target;

    public DownloadLinkClickListener(AddLinkDialog_ViewBinding binding, AddLinkDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Taps that arrive before the debounce resets are dropped, so one press does not send the
        // link twice.
        target.onViewClickedDownloadLink();
    }
}
