package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * A dialog over the given layout, kept for its owner: the layout's views are bound to the subclass
 * when it is built, onShow runs each time it is shown and onDismiss when it closes.
 */
public abstract class Dialog<T extends Context> {

    public final T owner;
    public final android.app.Dialog dialog;
    public final View view;

    public Dialog(T owner, int layoutId) {
        this.owner = owner;
        dialog = new android.app.Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(owner).inflate(layoutId, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnDismissListener(d -> onDismiss());
        ButterKnife.bind(this, view);
    }

    public T getOwner() {
        return owner;
    }

    public void onShow() {
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        onShow();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onDismiss() {
    }
}
