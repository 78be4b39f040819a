/*
 * Holds the dialog and its two clickable views from construction until unbind. unbind clears the
 * dialog's fields, detaches both listeners and sets every kept reference to null. The target
 * reference is cleared before anything else, so a repeated unbind throws rather than dereferencing
 * views that are already null.
 */
package com.renritor.instavideo.photosaver.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.CancelSiteClickListener;
import unnamed.AddSiteRecommendClickListener;

/**
 * Connects AddSiteRecommendDialog to its layout. It binds the name and URL fields, routes
 * tv_cancel to clickCancel, which only dismisses, and routes tv_save to
 * onViewClicked.
 */
public class AddSiteRecommendDialog_ViewBinding implements Unbinder {
  public AddSiteRecommendDialog target;

  public View cancelView;

  public View saveView;

  @UiThread
  public AddSiteRecommendDialog_ViewBinding(AddSiteRecommendDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its quoted description if the id is missing or has the
    // wrong type, so a layout mismatch fails at bind time rather than at the first click.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new CancelSiteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new AddSiteRecommendClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSiteRecommendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvName = null;
    target.tvUrl = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
