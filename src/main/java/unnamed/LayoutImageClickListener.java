/*
 * Routes a click to the video player activity's clickLayoutPhoto method. The debouncing base class
 * suppresses rapid repeated clicks. The clicked view is not passed on, and the binding is only
 * stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity_ViewBinding;

public class LayoutImageClickListener extends DebouncingOnClickListener {
  public final VideoPlayerActivity_ViewBinding binding;
  public final VideoPlayerActivity activity;

  public LayoutImageClickListener(
      VideoPlayerActivity_ViewBinding viewBinding,
      VideoPlayerActivity videoPlayerActivity) {
    binding = viewBinding;
    activity = videoPlayerActivity;
  }

  @Override public void doClick(View view) {
    activity.clickLayoutPhoto();
  }
}
