/*
 * Binds RenameBookmarkDialog to its layout. tv_title is a plain field, tv_save and ed_name are
 * both fields and click targets, and tv_cancel is only a click target. The three clickable views
 * are kept so unbind can detach their listeners after setting the dialog's three fields to null.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.RenameCancelClickListener;
import unnamed.RenameEditTextClickListener;
import unnamed.RenameSaveClickListener;

public class RenameBookmarkDialog_ViewBinding implements Unbinder {
  public RenameBookmarkDialog target;

  public View saveView;

  public View nameView;

  public View cancelView;

  @UiThread
  public RenameBookmarkDialog_ViewBinding(RenameBookmarkDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitleDialog = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'clickSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new RenameSaveClickListener(this, target));
    // The EditText gets a click listener as well, so each tap on the field reaches clickEdText.
    view = Utils.findRequiredView(source, R.id.ed_name, "field 'edName' and method 'clickEdText'");
    target.edName = Utils.castView(view, R.id.ed_name, "field 'edName'", EditText.class);
    nameView = view;
    view.setOnClickListener(new RenameEditTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new RenameCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameBookmarkDialog target = this.target;
    // The first unbind sets target to null, so any later call throws here before the
    // already-cleared views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitleDialog = null;
    target.tvSave = null;
    target.edName = null;

    saveView.setOnClickListener(null);
    saveView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
