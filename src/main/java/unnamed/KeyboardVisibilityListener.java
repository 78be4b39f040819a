package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of a screen's root view and tells its callback when the soft keyboard shows
 * or hides: the keyboard counts as shown while it covers more than a sixth of the root's height.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View rootView;
    public final KeyboardVisibilityCallback callback;
    public Boolean keyboardVisible;

    public KeyboardVisibilityListener(Activity activity, View rootView, KeyboardVisibilityCallback callback) {
        this.activity = activity;
        this.rootView = rootView;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        boolean visibleNow = height - visible.bottom > height / 6;
        // Only changes are reported; the first layout reports its state once.
        if (keyboardVisible == null || keyboardVisible != visibleNow) {
            keyboardVisible = visibleNow;
            callback.onKeyboardVisibilityChanged(visibleNow);
        }
    }
}
