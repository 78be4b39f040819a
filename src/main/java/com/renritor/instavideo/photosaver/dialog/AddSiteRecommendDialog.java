/*
 * Collects a site name and a URL and hands them to an OnSiteAddedListener only when both are
 * valid. Validity lives in the two flags nameValid and urlValid, which the static setters write.
 * Each show empties both fields. The save click reads the flags and either reports the pair and
 * dismisses, or marks the fields with errors.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.R;

import unnamed.Dialog;
import unnamed.NameTextWatcher;
import unnamed.UrlTextWatcher;

public class AddSiteRecommendDialog extends Dialog<Context> {

  /**
   * The name starts valid and the URL starts invalid, so save is rejected until urlValid is set to
   * true.
   */
  public boolean nameValid = true;
  public boolean urlValid;

  @BindView(R.id.tv_name)
  public EditText tvName;

  @BindView(R.id.tv_url)
  public EditText tvUrl;

  public OnSiteAddedListener listener;

  public AddSiteRecommendDialog(@NonNull Context context, OnSiteAddedListener listener) {
    super(context, R.layout.dialog_add_site_recommend);
    this.listener = listener;
    // Relies on tvName and tvUrl being bound by the time the base constructor returns; attaching
    // watchers to unbound fields would fail.
    tvName.addTextChangedListener(new NameTextWatcher(this));
    tvUrl.addTextChangedListener(new UrlTextWatcher(this));
  }

  // Static accessors for the validation flags.
  public static boolean setNameValid(AddSiteRecommendDialog dialog, boolean nameValid) {
    dialog.nameValid = nameValid;
    return nameValid;
  }

  public static boolean setUrlValid(AddSiteRecommendDialog dialog, boolean urlValid) {
    dialog.urlValid = urlValid;
    return urlValid;
  }

  public static boolean isUrlValid(AddSiteRecommendDialog dialog) {
    return dialog.urlValid;
  }

  @Override
  public void onShow() {
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void show(boolean cancelable, boolean canceledOnTouchOutside) {
    super.show(cancelable, canceledOnTouchOutside);
    // Clearing runs after super.show and goes through setText, so the attached watchers see the
    // emptied text.
    clearFields();
  }

  public final void clearFields() {
    tvName.setText("");
    tvUrl.setText("");
  }

  @OnClick(R.id.tv_save)
  public void onViewClicked() {
    if (this.nameValid && this.urlValid) {
      if (this.listener != null) {
        this.listener.onSiteAdded(this.tvName.getText().toString(), this.tvUrl.getText().toString());
      }
      dismiss();
    } else {
      // Both fields get the error even when only one flag is false, for example when nameValid is
      // true and urlValid is false.
      this.tvName.setError("Error!");
      this.tvUrl.setError("Error!");
    }
  }

  @OnClick(R.id.tv_cancel)
  public void clickCancel() {
    dismiss();
  }

  public interface OnSiteAddedListener {
    void onSiteAdded(String name, String url);
  }
}
