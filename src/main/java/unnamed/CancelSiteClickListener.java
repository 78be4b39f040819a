/*
 * Hands a debounced tap on a bound view of the add-site dialog to that dialog's clickCancel. Quick
 * repeat taps are ignored by the base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog;
import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog_ViewBinding;

/**
 * Click handler for the add-site dialog's cancel button.
 */
public class CancelSiteClickListener extends DebouncingOnClickListener {
    public final AddSiteRecommendDialog_ViewBinding binding;
    public final AddSiteRecommendDialog target;

    public CancelSiteClickListener(AddSiteRecommendDialog_ViewBinding binding, AddSiteRecommendDialog target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Which view was tapped does not matter; the dialog's cancel path runs either way.
     */
    @Override
    public void doClick(View view) {
        target.clickCancel();
    }
}
