/*
 * Connects DownloadFinishActivity to its layout. The constructor fills seven view fields on the
 * activity and attaches listeners to four clickable views, each listener receiving this binding
 * and the activity. unbind clears all of it.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrevel.nativead.MatrixNativeAdView;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.CustomTextView;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

import unnamed.DownloadFinishCloseClickListener;
import unnamed.DownloadFinishDontShowClickListener;
import unnamed.DownloadFinishSeeMoreClickListener;
import unnamed.DownloadFinishShareClickListener;

public class DownloadFinishActivity_ViewBinding implements Unbinder {
  public DownloadFinishActivity target;

  public View dontShowView;

  public View seeMoreView;

  public View shareView;

  public View closeView;

  @UiThread
  public DownloadFinishActivity_ViewBinding(final DownloadFinishActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    // layoutAd is only bound as a field; it gets no click listener.
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", MatrixNativeAdView.class);
    target.ivDontShowAgain = Utils.findRequiredViewAsType(source, R.id.iv_dont_show_again, "field 'ivDontShowAgain'", AppCompatImageView.class);
    // view_dont_show is both a field and a click target, so it is found once and then cast to
    // ViewGroup for the field. The description names both uses and appears in the exception when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.view_dont_show, "field 'viewDontShow' and method 'clickDontShow'");
    target.viewDontShow = Utils.castView(view, R.id.view_dont_show, "field 'viewDontShow'", ViewGroup.class);
    dontShowView = view;
    view.setOnClickListener(new DownloadFinishDontShowClickListener(this, target));
    // clickDontShow updates this view and ivDontShowAgain; its null checks only matter after
    // unbind.
    target.tvDontShowAgain = Utils.findRequiredViewAsType(source, R.id.tv_dont_show_again, "field 'tvDontShowAgain'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seemore, "method 'clickOpenProfileVideo'");
    seeMoreView = view;
    view.setOnClickListener(new DownloadFinishSeeMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShareVideo'");
    shareView = view;
    view.setOnClickListener(new DownloadFinishShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCloseDialog'");
    closeView = view;
    view.setOnClickListener(new DownloadFinishCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFinishActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. clickDontShow checks its two views, but
    // onCreate and loadIntentData use theirs without checks, so unbind must not come before them.
    target.videoPlayer = null;
    target.layoutImage = null;
    target.viewPager = null;
    target.layoutAd = null;
    target.ivDontShowAgain = null;
    target.viewDontShow = null;
    target.tvDontShowAgain = null;

    // Each listener is detached before its view reference is dropped, so the views stop
    // referencing listeners that hold the activity.
    dontShowView.setOnClickListener(null);
    dontShowView = null;
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
