/*
 * Click handler that calls the activity's clickShareVideo. Because it extends butterknife's
 * DebouncingOnClickListener, doClick runs only when the debounce lets a click through, so rapid
 * repeated taps are dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity_ViewBinding;

public class ShareVideoClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity_ViewBinding binding;
        public final VideoPlayerActivity activity;

        public ShareVideoClickListener(VideoPlayerActivity_ViewBinding binding,
            VideoPlayerActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.clickShareVideo();
        }
    }
