package com.renritor.instavideo.photosaver.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;

import unnamed.ConfirmCancelClickListener;
import unnamed.ConfirmOkClickListener;

/**
 * Connects ConfirmDialog to its layout. tv_save is both the tvSave field and the clickSave
 * target, and tv_cancel only receives clickCancel.
 */
public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog target;

  public View saveView;

  public View cancelView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesDialog = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDesDialog'", TextView.class);
    // The same view object goes into tvSave and saveView, so unbind detaches the listener from the
    // very view the dialog used.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'clickSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ConfirmOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new ConfirmCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // target is cleared on the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDesDialog = null;
    target.tvSave = null;

    // Both listeners are detached before their views are released, so later taps do not reach the
    // dialog.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
