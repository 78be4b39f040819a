/*
 * Connects DiscoverPlayerActivity to its layout. The constructor fills the activity's three view
 * fields and attaches a click listener to each of four views, and unbind reverses that. Each
 * listener gets this binding and the activity. The clickable views are kept here only so that
 * unbind can detach their listeners.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.R;

import unnamed.DiscoverDownloadClickListener;
import unnamed.DiscoverPlayerOpenProfileClickListener;
import unnamed.DiscoverPlayerBackButtonClickListener;
import unnamed.DiscoverPlayerPhotoClickListener;

public class DiscoverPlayerActivity_ViewBinding implements Unbinder {
  public DiscoverPlayerActivity target;

  public View downloadView;

  public View openProfileView;

  public View layoutImageView;

  public View backView;

  @UiThread
  public DiscoverPlayerActivity_ViewBinding(final DiscoverPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.layoutToolbarPhoto = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_photo, "field 'layoutToolbarPhoto'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'clickDownload'");
    downloadView = view;
    view.setOnClickListener(new DiscoverDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_open_profile, "method 'onViewClicked'");
    openProfileView = view;
    view.setOnClickListener(new DiscoverPlayerOpenProfileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_image, "method 'clickLayoutPhoto'");
    layoutImageView = view;
    view.setOnClickListener(new DiscoverPlayerPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DiscoverPlayerBackButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverPlayerActivity target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null after this; the viewPager null checks in the click
    // handlers tolerate that.
    target.layoutToolbarPhoto = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that reference the activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
    openProfileView.setOnClickListener(null);
    openProfileView = null;
    layoutImageView.setOnClickListener(null);
    layoutImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
