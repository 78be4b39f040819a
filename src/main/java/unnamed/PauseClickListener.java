/*
 * Debounced click handler that forwards the pause button's clicks to InprogressFragment.onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.main.InprogressFragment;
import com.renritor.instavideo.photosaver.main.InprogressFragment_ViewBinding;

public class PauseClickListener extends DebouncingOnClickListener {
  /**
   * Reference to the binding that built this listener; doClick only uses target.
   */
  public final InprogressFragment_ViewBinding binding;
  public final InprogressFragment target;

  public PauseClickListener(InprogressFragment_ViewBinding binding, InprogressFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override public void doClick(View view) {
    // The clicked view is dropped because onViewClicked takes no argument;
    // DebouncingOnClickListener suppresses rapid repeat taps before this runs.
    target.onViewClicked();
  }
}
