/*
 * Prompts for a name, either for a new folder or, in "rename" mode, as a new name starting from
 * defaultName. updateViews runs from onShow and fills the title, the save label and the text
 * field, and it installs a Done-key handler, so the chaining setters must be called before the
 * dialog shows. Saving trims the input and refuses an empty result with a field error. Otherwise
 * it passes the trimmed name to the OnRenameListener and dismisses.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;

import unnamed.Dialog;

public class RenameBookmarkDialog extends Dialog {

  @BindView(R.id.ed_name)
  public EditText edName;

  @BindView(R.id.tv_title)
  public TextView tvTitleDialog;

  @BindView(R.id.tv_save)
  public TextView tvSave;

  public interface OnRenameListener {
    void onRenamed(String newName);
  }

  /**
   * Any value other than "rename" makes updateViews prefill the app name instead of defaultName.
   */
  public String mode = "create_new_folder";

  public String title;

  public String saveText;

  public String defaultName;

  public OnRenameListener listener;

  public IBinder windowToken;
  public boolean selectAllOnFocus;

  public Context context;

  public RenameBookmarkDialog(Context context) {
    super(context, R.layout.dialog_rename);
    this.context = context;
  }

  @Override
  public void onShow() {
    updateViews();
  }

  public RenameBookmarkDialog setListener(OnRenameListener listener) {
    this.listener = listener;
    return this;
  }

  public RenameBookmarkDialog setDefaultName(String defaultName) {
    this.defaultName = defaultName;
    return this;
  }

  public RenameBookmarkDialog setTitle(String title) {
    this.title = title;
    return this;
  }

  public RenameBookmarkDialog setMode(String mode) {
    this.mode = mode;
    return this;
  }

  @OnClick({R.id.tv_cancel})
  public void clickCancel() {
    dismiss();
  }

  @OnClick(R.id.ed_name)
  public void clickEdText() {
    windowToken = edName.getWindowToken();
    // Each tap flips the flag. With text of length 5, the first tap sets the selection to (5, 0),
    // which selects everything, and the second tap puts the cursor back at 5.
    selectAllOnFocus = !selectAllOnFocus;
    edName.setSelectAllOnFocus(selectAllOnFocus);
    int len = edName.getText().length();
    edName.setSelection(len, selectAllOnFocus ? 0 : len);

  }

  @OnClick({R.id.tv_save})
  public void clickSave() {
    String name = edName.getText().toString().trim();
    // The check runs on the trimmed text, so input of only spaces counts as empty and keeps the
    // dialog open with the error shown.
    if (TextUtils.isEmpty(name)) {
      edName.setError(context.getString(R.string.all_message_name_empty));
      return;
    }
    if (listener != null) {
      listener.onRenamed(name);
    }
    dismiss();
  }

  public final void updateViews() {
    if (!TextUtils.isEmpty(this.title)) {
      tvTitleDialog.setText(title);

    }

    if (!TextUtils.isEmpty(this.saveText)) {
      tvSave.setText(this.saveText);
    }

    String name = context.getString(R.string.app_name);
    String hint = context.getString(R.string.bookmark_hint_new_name);
    if ("rename".equals(mode)) {
      name = defaultName;
      hint = context.getString(R.string.bookmark_hint_new_name);
    }

    edName.setText(name);
    edName.setHint(hint);
    // Skipped when the name is null or empty, as in rename mode with no defaultName; otherwise the
    // cursor goes after the text, for example at 4 for "Cats".
    if (!TextUtils.isEmpty(name)) {
      edName.setSelection(name.length());
    }

    // The listener is set again on every show, replacing the previous one; only the Done action is
    // consumed, and any other action returns false.
    edName.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        clickSave();
        return true;
      }
      return false;
    });

  }


  @Override
  public void onDismiss() {
    super.onDismiss();
  }
}
