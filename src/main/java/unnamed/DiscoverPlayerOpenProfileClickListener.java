/*
 * Forwards a debounced tap to DiscoverPlayerActivity.onViewClicked. The binding and the activity
 * are both kept in final fields, but only the activity is used when a click arrives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity_ViewBinding;

public class DiscoverPlayerOpenProfileClickListener extends DebouncingOnClickListener {
    public final DiscoverPlayerActivity_ViewBinding binding;
    public final DiscoverPlayerActivity activity;

    public DiscoverPlayerOpenProfileClickListener(DiscoverPlayerActivity_ViewBinding binding,
                                                  DiscoverPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, so the same handler serves whichever view it is attached
        // to.
        this.activity.onViewClicked();
    }
}
