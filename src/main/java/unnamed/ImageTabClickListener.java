/*
 * Debounced click handler that forwards every accepted click to DownloadedFragment.onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.main.DownloadedFragment;
import com.renritor.instavideo.photosaver.main.DownloadedFragment_ViewBinding;

public class ImageTabClickListener extends DebouncingOnClickListener {
  public final DownloadedFragment_ViewBinding binding;
  public final DownloadedFragment fragment;

  public ImageTabClickListener(DownloadedFragment_ViewBinding binding,
    DownloadedFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The clicked view is passed on so the fragment can tell which view fired.
   */
  @Override public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
