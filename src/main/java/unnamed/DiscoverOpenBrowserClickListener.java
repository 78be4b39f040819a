/*
 * Passes a debounced tap on a bound Discover-tab view to the fragment's onViewClicked, which
 * handles the log-in prompt. Quick repeat taps are dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.main.DiscoverFragment;
import com.renritor.instavideo.photosaver.main.DiscoverFragment_ViewBinding;

/**
 * Click handler for the Discover tab's log-in prompt: opens the browser.
 */
public class DiscoverOpenBrowserClickListener extends DebouncingOnClickListener {
    public final DiscoverFragment_ViewBinding binding;
    public final DiscoverFragment target;

    public DiscoverOpenBrowserClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The tapped view is ignored, so any view with this listener runs the same handler.
     */
    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
