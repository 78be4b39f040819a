/*
 * Shows a yes/no prompt. Its message and save label are written by updateViews from the onShow
 * hook, so setMessage must be called before that hook runs for the text to appear. Cancel only
 * dismisses; save dismisses and then notifies the OnConfirmListener if one is set.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;

import unnamed.Dialog;

public class ConfirmDialog extends Dialog {

  @BindView(R.id.tv_des)
  public TextView tvDesDialog;

  @BindView(R.id.tv_save)
  public TextView tvSave;

  public interface OnConfirmListener {
    void onConfirm();
  }

  public String message;

  public String saveText;

  public OnConfirmListener listener;

  public ConfirmDialog(Context context) {
    super(context, R.layout.dialog_confirm);
  }

  @Override
  public void onShow() {
    updateViews();
  }

  public ConfirmDialog setListener(OnConfirmListener listener) {
    this.listener = listener;
    return this;
  }

  @OnClick({R.id.tv_cancel})
  public void clickCancel() {
    dismiss();
  }

  @OnClick({R.id.tv_save})
  public void clickSave() {
    dismiss();
    if (listener != null) {
      listener.onConfirm();
    }
  }

  public ConfirmDialog setMessage(String message) {
    this.message = message;
    return this;
  }

  public final void updateViews() {
    // A null or empty message leaves whatever text the layout already puts in tv_des, and saveText
    // is handled the same way for the save button.
    if (!TextUtils.isEmpty(this.message)) {
      tvDesDialog.setText(message);
    }

    if (!TextUtils.isEmpty(this.saveText)) {
      tvSave.setText(saveText);
    }
  }
}
