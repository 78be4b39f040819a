/*
 * Attaches the fragment's four required views from the inflated layout to its fields and clears
 * them on unbind. A missing id makes the lookup throw, and a second unbind throws as well.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.view.MyVideoPlayer;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
  public VideoPlayerFragment target;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", FrameLayout.class);
    target.ivPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo_view, "field 'ivPhotoView'", PhotoView.class);
    target.viewPhoto = Utils.findRequiredViewAsType(source, R.id.view_photo, "field 'viewPhoto'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.videoPlayer = null;
    target.viewVideo = null;
    target.ivPhotoView = null;
    target.viewPhoto = null;
  }
}
