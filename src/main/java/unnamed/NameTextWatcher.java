/*
 * TextWatcher that, after each edit of the add-site dialog's name field, tells
 * AddSiteRecommendDialog whether the text is non-blank.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog;

/**
 * Marks the add-site dialog's name valid while it holds more than blanks.
 */
public class NameTextWatcher implements TextWatcher {
    public final AddSiteRecommendDialog dialog;

    public NameTextWatcher(AddSiteRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before the check, so "   " counts as empty and "a " as valid; the
        // dialog gets the result on every change.
        AddSiteRecommendDialog.setNameValid(dialog, !TextUtils.isEmpty(s.toString().trim()));
    }
}
