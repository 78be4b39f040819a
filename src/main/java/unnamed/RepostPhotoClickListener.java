/*
 * Forwards a debounced click to the video player activity's clickRePost. DebouncingOnClickListener
 * calls doClick only for clicks that pass its debounce. The binding reference is stored but not
 * read here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity_ViewBinding;

public class RepostPhotoClickListener extends DebouncingOnClickListener {
             public final VideoPlayerActivity_ViewBinding binding;
             public final VideoPlayerActivity activity;

             public RepostPhotoClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
                          this.binding = binding;
                          this.activity = activity;
             }

             @Override
             public void doClick(View view) {
                          this.activity.clickRePost();
             }
}
