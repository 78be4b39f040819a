/*
 * Sends a debounced click to the fragment's onViewClicked together with the clicked view, so one
 * handler can serve several views.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.main.DownloadedFragment;
import com.renritor.instavideo.photosaver.main.DownloadedFragment_ViewBinding;

/**
 * Debounced click on a view of DownloadedFragment_ViewBinding, forwarded to onViewClicked.
 */
public class AllTabClickListener extends DebouncingOnClickListener {
  public final DownloadedFragment_ViewBinding binding;
  public final DownloadedFragment target;

  public AllTabClickListener(DownloadedFragment_ViewBinding binding, DownloadedFragment target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener's onClick calls this only after its own debounce check lets the
   * click through.
   */
  @Override public void doClick(View view) {
    target.onViewClicked(view);
  }
}
