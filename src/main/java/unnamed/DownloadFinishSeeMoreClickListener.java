/*
 * Routes a tap on a view of the download-finished screen to its clickOpenProfileVideo. The binding
 * is held beside the activity, and only the activity is used by the click path.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.DownloadFinishActivity;
import com.renritor.instavideo.photosaver.videoplayer.DownloadFinishActivity_ViewBinding;

/**
 * Debounced click on a view of DownloadFinishActivity_ViewBinding, forwarded to clickOpenProfileVideo.
 */
public class DownloadFinishSeeMoreClickListener extends DebouncingOnClickListener {
  public final DownloadFinishActivity_ViewBinding binding;
  public final DownloadFinishActivity target;

  public DownloadFinishSeeMoreClickListener(DownloadFinishActivity_ViewBinding binding, DownloadFinishActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Called only for taps that pass the debounce in DebouncingOnClickListener, so a fast double tap
   * does not call clickOpenProfileVideo twice.
   */
  @Override public void doClick(View view) {
    target.clickOpenProfileVideo();
  }
}
