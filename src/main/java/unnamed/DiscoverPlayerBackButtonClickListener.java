/*
 * Routes a tap on a view of the player screen's binding to the activity's clickBack. Both the
 * binding and the activity are held in final fields, but the click path reads only the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity_ViewBinding;

/**
 * Debounced click on a view of DiscoverPlayerActivity_ViewBinding, forwarded to clickBack.
 */
public class DiscoverPlayerBackButtonClickListener extends DebouncingOnClickListener {
  public final DiscoverPlayerActivity_ViewBinding binding;
  public final DiscoverPlayerActivity activity;

  public DiscoverPlayerBackButtonClickListener(DiscoverPlayerActivity_ViewBinding binding, DiscoverPlayerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener calls this only for taps that pass its debounce, so a quick burst of
   * repeat taps does not reach clickBack each time.
   */
  @Override public void doClick(View view) {
    activity.clickBack();
  }
}
