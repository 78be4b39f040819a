/*
 * Checks the add-site dialog's link after every edit and passes the dialog whether it now reads as
 * a web address. Only the after-change hook does work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.renritor.instavideo.photosaver.dialog.AddSiteRecommendDialog;

/**
 * Marks the add-site dialog's link valid while it reads as a web address.
 */
public class UrlTextWatcher implements TextWatcher {
    public final AddSiteRecommendDialog dialog;

    public UrlTextWatcher(AddSiteRecommendDialog dialog) {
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
        // The text is trimmed, then the whole of it must match WEB_URL: " example.com " passes,
        // "see example.com" fails because matches needs a full match.
        AddSiteRecommendDialog.setUrlValid(dialog, Patterns.WEB_URL.matcher(s.toString().trim()).matches());
    }
}
