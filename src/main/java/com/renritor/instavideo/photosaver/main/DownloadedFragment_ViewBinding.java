/*
 * Looks up the download fragment's views in the inflated layout, stores them in the fragment's
 * public fields and attaches click listeners to the three tabs and the delete icon. Each clickable
 * view is also kept in a field here, because unbind nulls the fragment's fields first and still
 * needs the views to detach their listeners. Construction needs every listed id to be present in
 * the layout. unbind can run only once.
 */
package com.renritor.instavideo.photosaver.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import unnamed.AllTabClickListener;
import unnamed.DeleteClickListener;
import unnamed.ImageTabClickListener;
import unnamed.VideoTabClickListener;

public class DownloadedFragment_ViewBinding implements Unbinder {
  public DownloadedFragment target;

  public View tvAllClickView;

  public View tvImageClickView;

  public View tvVideoClickView;

  public View tvDeleteClickView;

  @UiThread
  public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CustomTextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new AllTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", CustomTextView.class);
    tvImageClickView = view;
    view.setOnClickListener(new ImageTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", CustomTextView.class);
    tvVideoClickView = view;
    view.setOnClickListener(new VideoTabClickListener(this, target));
    // The recycler and the empty layout have no click handler, so only the fragment's field is set
    // and no view is kept here.
    target.recycleViewDownload = Utils.findRequiredViewAsType(source, R.id.recycle_view_download, "field 'recycleViewDownload'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ImageView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedFragment target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException before any field
    // is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvImage = null;
    target.tvVideo = null;
    target.recycleViewDownload = null;
    target.layoutEmpty = null;
    target.tvDelete = null;

    // The listeners are detached through the views saved here, because the fragment's fields have
    // already been set to null.
    View view;
    view = tvAllClickView;
    view.setOnClickListener(null);
    tvAllClickView = null;
    view = tvImageClickView;
    view.setOnClickListener(null);
    tvImageClickView = null;
    view = tvVideoClickView;
    view.setOnClickListener(null);
    tvVideoClickView = null;
    view = tvDeleteClickView;
    view.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
