/*
 * Connects VideoPlayerActivity to its inflated layout. The constructor looks up each required view
 * under source, stores four of them in the activity's fields, and attaches click listeners to ten
 * views, keeping each clicked view in its own field. unbind reverses all of this in one call: it
 * nulls the activity's view fields, removes every listener and drops the stored views. The binding
 * must be built after the layout is inflated and unbound at most once, because a second unbind
 * throws.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

import unnamed.BackVideoClickListener;
import unnamed.BackWhiteClickListener;
import unnamed.LayoutImageClickListener;
import unnamed.OpenProfilePhotoClickListener;
import unnamed.OpenProfileVideoClickListener;
import unnamed.PhotoViewClickListener;
import unnamed.RepostPhotoClickListener;
import unnamed.SharePhotoClickListener;
import unnamed.ShareVideoClickListener;
import unnamed.WallpaperClickListener;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is what makes a repeated unbind fail.
   */
  public VideoPlayerActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  public View viewLayoutImage;

  public View viewSharePhoto;

  public View viewWallpaper;

  public View viewOpenProfilePhoto;

  public View viewOpenProfileVideo;

  public View viewShareVideo;

  public View viewRepostPhoto;

  public View viewPhotoView;

  public View viewBackVideo;

  public View viewBackWhite;

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field or method from the description text
    // when the id is missing from the layout.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    // layout_image is both a field and a click target, so it is found once and then cast to
    // ViewGroup.
    view = Utils.findRequiredView(source, R.id.layout_image, "field 'layoutImage' and method 'clickLayoutPhoto'");
    target.layoutImage = Utils.castView(view, R.id.layout_image, "field 'layoutImage'", ViewGroup.class);
    viewLayoutImage = view;
    // Each listener is built with this binding and the activity.
    view.setOnClickListener(new LayoutImageClickListener(this, target));
    target.layoutToolbarPhoto = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_photo, "field 'layoutToolbarPhoto'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_share_photo, "method 'clickSharePhoto'");
    viewSharePhoto = view;
    view.setOnClickListener(new SharePhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wallpaper, "method 'clickSetWallpaper'");
    viewWallpaper = view;
    view.setOnClickListener(new WallpaperClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_open_profile_photo, "method 'clickOpenProfile'");
    viewOpenProfilePhoto = view;
    view.setOnClickListener(new OpenProfilePhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_open_profile_video, "method 'clickOpenProfileVideo'");
    viewOpenProfileVideo = view;
    view.setOnClickListener(new OpenProfileVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share_video, "method 'clickShareVideo'");
    viewShareVideo = view;
    view.setOnClickListener(new ShareVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_repost_photo, "method 'clickRePost'");
    viewRepostPhoto = view;
    view.setOnClickListener(new RepostPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_photo_view, "method 'clickLayoutPhoto'");
    viewPhotoView = view;
    view.setOnClickListener(new PhotoViewClickListener(this, target));
    // Both back icons get their own listener, and both lookups name clickBack.
    view = Utils.findRequiredView(source, R.id.iv_back_video, "method 'clickBack'");
    viewBackVideo = view;
    view.setOnClickListener(new BackVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'clickBack'");
    viewBackWhite = view;
    view.setOnClickListener(new BackWhiteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.layoutImage = null;
    target.layoutToolbarPhoto = null;
    target.viewPager = null;

    // The listeners were built with the activity, so each is removed from its view before the view
    // reference is dropped.
    viewLayoutImage.setOnClickListener(null);
    viewLayoutImage = null;
    viewSharePhoto.setOnClickListener(null);
    viewSharePhoto = null;
    viewWallpaper.setOnClickListener(null);
    viewWallpaper = null;
    viewOpenProfilePhoto.setOnClickListener(null);
    viewOpenProfilePhoto = null;
    viewOpenProfileVideo.setOnClickListener(null);
    viewOpenProfileVideo = null;
    viewShareVideo.setOnClickListener(null);
    viewShareVideo = null;
    viewRepostPhoto.setOnClickListener(null);
    viewRepostPhoto = null;
    viewPhotoView.setOnClickListener(null);
    viewPhotoView = null;
    viewBackVideo.setOnClickListener(null);
    viewBackVideo = null;
    viewBackWhite.setOnClickListener(null);
    viewBackWhite = null;
  }
}
