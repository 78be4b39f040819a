/*
 * Offers two choices, acknowledge and open, each with an optional listener set through a chaining
 * setter. getLayoutId supplies the layout resource. Each click runs its listener, then recolors
 * the pair so the chosen label is white and the other is blue, then dismisses.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;

import unnamed.ContextDialog;

public class BlockedDialog extends ContextDialog {

    @BindView(R.id.tv_i_knew_youtube_dialog)
    public TextView tvIknew;

    public interface OnIKnewListener {
        void onIKnew();
    }

    public OnIKnewListener iKnewListener;

    /**
     * Returns this, so both listeners can be set in one chain off the constructor.
     */
    public BlockedDialog setIKnewListener(OnIKnewListener iKnewListener) {
        this.iKnewListener = iKnewListener;
        return this;
    }

    @OnClick(R.id.tv_i_knew_youtube_dialog)
    public void clickIknow() {
        if (iKnewListener != null) {
            iKnewListener.onIKnew();
        }
        // Recoloring comes after the listener and before dismiss, so the listener still sees the
        // previous colors.
        highlightSelected(tvIknew, tvOpen);
        dismiss();
    }

    public BlockedDialog(Context context) {
        super(context);
    }

    @BindView(R.id.tv_open_youtube_dialog)
    public TextView tvOpen;

    public interface OnOpenListener {
        void onOpen();
    }

    public OnOpenListener openListener;

    @OnClick(R.id.tv_open_youtube_dialog)
    public void clickOpen() {
        if (openListener != null) {
            openListener.onOpen();
        }
        highlightSelected(tvOpen, tvIknew);
        dismiss();
    }

    public BlockedDialog setOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
        return this;
    }

    /**
     * Colors are read from the dialog's context resources, and the arguments are (chosen, other);
     * for example, clickOpen passes (tvOpen, tvIknew).
     */
    public void highlightSelected(TextView textSelected, TextView textUnSelected) {
        textSelected.setTextColor(getContext().getResources().getColor(R.color.white));
        textUnSelected.setTextColor(getContext().getResources().getColor(R.color.blue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blocked_youtube;
    }
}
