/*
 * Receives the single result of the video-URL lookup for VideoPlayerFragment's post. It stores the
 * URL on the post and starts playback.
 */
package unnamed;

import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the video URL that VideoPlayerFragment fetched for its post and plays it.
 */
public class VideoUrlCallback implements SingleObserver<String> {
    public final VideoPlayerFragment fragment;

    public VideoUrlCallback(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String url) {
        // The player is null when the fragment has no view any more, so a late result is dropped.
        if (fragment.videoPlayer == null) return;
        // Stored on the post so the URL is kept with the post.
        fragment.video.videoUrl = url;
        fragment.videoPlayer.setUp(url, "");
        fragment.videoPlayer.startVideo();
    }

    @Override
    public void onError(Throwable e) {
        // A failure is only logged; no retry is made and the screen is not told.
        Logger.info("video url failed: " + e.getMessage());
    }
}
