/*
 * Relays a tap on a view bound in the video player to the activity's clickBack. Through
 * ButterKnife's debouncing base, a second tap is dropped until the main thread has finished the
 * first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity_ViewBinding;

/**
 * Debounced click on a view of VideoPlayerActivity_ViewBinding, forwarded to clickBack.
 */
public class BackVideoClickListener extends DebouncingOnClickListener {
  public final VideoPlayerActivity_ViewBinding binding;
  public final VideoPlayerActivity target;

  public BackVideoClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * The view argument is ignored, so every view given this listener leads to the same back action.
   */
  @Override public void doClick(View view) {
    target.clickBack();
  }
}
