/*
 * The constructor registers the helper as the field's editor-action listener. Each accepted action
 * trims the text, turns it into a URL with toUrl and hands it to BrowserCallbacks.loadUrl, then
 * hides the keyboard and clears focus. release unregisters the listener and clears every
 * reference; after that, actions are no longer delivered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The browser's address bar: on the keyboard's go/search/enter it opens the text typed; text that
 * is not a web address becomes a Google search.
 */
public class SearchHelper implements TextView.OnEditorActionListener {
    public static final String SEARCH_URL = "https://www.google.com/search?q=";

    public Activity activity;
    public EditText searchView;
    public BrowserCallbacks callbacks;

    public SearchHelper(Activity activity, EditText searchView, BrowserCallbacks callbacks) {
        this.activity = activity;
        this.searchView = searchView;
        this.callbacks = callbacks;
        if (searchView != null) {
            searchView.setOnEditorActionListener(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware or soft Enter counts only on key down, so the matching key-up does not load
        // the page a second time.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEARCH
                && actionId != EditorInfo.IME_ACTION_DONE && !enter) {
            return false;
        }
        String text = view.getText().toString().trim();
        // Returning true marks the action handled, so the field's default handling is skipped even
        // when nothing loads.
        if (text.isEmpty() || callbacks == null) {
            return true;
        }
        callbacks.loadUrl(toUrl(text));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
        return true;
    }

    /**
     * A web address is opened as it is (with "https://" in front when it has no scheme); any other
     * text becomes a search.
     */
    public static String toUrl(String text) {
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return text;
        }
        if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
            return "https://" + text;
        }
        return SEARCH_URL + Uri.encode(text);
    }

    public void release() {
        if (searchView != null) {
            searchView.setOnEditorActionListener(null);
        }
        searchView = null;
        callbacks = null;
        activity = null;
    }
}
