/*
 * Butter Knife click listener for the add-site recommendation dialog; DebouncingOnClickListener
 * drops rapid repeat clicks and passes the first one to doClick, which calls the dialog's
 * onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog;
import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog_ViewBinding;

public class AddSiteRecommendClickListener extends DebouncingOnClickListener {
    public final AddSiteRecommendDialog_ViewBinding binding;
    public final AddSiteRecommendDialog dialog;

    public AddSiteRecommendClickListener(AddSiteRecommendDialog_ViewBinding binding,
                                         AddSiteRecommendDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; every click that gets through the debounce goes to the same
        // dialog handler.
        this.dialog.onViewClicked();
    }
}
