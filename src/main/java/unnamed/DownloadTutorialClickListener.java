/*
 * Debounced click handler that opens the download tutorial on the BrowserSocialDownloadActivity it
 * was built with. The view binding is stored alongside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity_ViewBinding;

public class DownloadTutorialClickListener extends DebouncingOnClickListener {
  public final BrowserSocialDownloadActivity_ViewBinding binding;
  public final BrowserSocialDownloadActivity activity;

  public DownloadTutorialClickListener(BrowserSocialDownloadActivity_ViewBinding binding,
    BrowserSocialDownloadActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The debouncing base class calls this for each accepted click and drops rapid repeats. The
   * clicked view is not used.
   */
  @Override public void doClick(View view) {
    activity.openDownloadTutorial();
  }
}
