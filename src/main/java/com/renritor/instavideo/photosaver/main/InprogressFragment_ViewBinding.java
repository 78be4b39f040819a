/*
 * Binds the in-progress fragment's list, start/pause button and empty layout from the inflated
 * layout. Only the button gets a click listener, and the button is kept in pauseClickView so
 * unbind can detach that listener after the fragment's fields are nulled. All three ids must exist
 * in the layout, and a second unbind throws IllegalStateException.
 */
package com.renritor.instavideo.photosaver.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import unnamed.PauseClickListener;

public class InprogressFragment_ViewBinding implements Unbinder {
  public InprogressFragment target;

  public View pauseClickView;

  @UiThread
  public InprogressFragment_ViewBinding(InprogressFragment target, View source) {
    this.target = target;

    View view;
    target.recycleViewInprogress = Utils.findRequiredViewAsType(source, R.id.recycle_view_inprogress, "field 'recycleViewInprogress'", RecyclerView.class);
    // The button is stored in the fragment's field and also wired to its click listener, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_pause_download, "field 'tvPauseDownload' and method 'onViewClicked'");
    target.tvPauseDownload = Utils.castView(view, R.id.tv_pause_download, "field 'tvPauseDownload'", CustomTextView.class);
    pauseClickView = view;
    view.setOnClickListener(new PauseClickListener(this, target));
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InprogressFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with an exception before pauseClickView,
    // already null, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewInprogress = null;
    target.tvPauseDownload = null;
    target.layoutEmpty = null;

    View view;
    view = pauseClickView;
    view.setOnClickListener(null);
    pauseClickView = null;
  }
}
