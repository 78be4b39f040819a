/*
 * Both public constructors reduce their input to a source string and a video flag. A post gives
 * its video URL if it has one, else its display URL. A file name gives its absolute path in the
 * download folder. prepare rebuilds the frame with a VideoView or an ImageView and reports the
 * result through notifyLoaded. Only a video reacts to show, pause, resume and stop.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.GraphVideo;

import java.io.File;

/**
 * A story showing one photo or video: a post (its display image, or its video when it has a video
 * URL) or a saved file in the download folder.
 */
public class StoryItem extends Story {
    public final String source;
    public final boolean video;
    public final FrameLayout view;
    public ImageView imageView;
    public VideoView videoView;

    public StoryItem(Context context, int duration, BaseGraphItem item) {
        // The flag repeats sourceOf's test, so flag and source always agree: a GraphVideo whose
        // video URL is null counts as a photo and uses its display URL.
        this(context, duration, sourceOf(item), item instanceof GraphVideo && ((GraphVideo) item).getVideoUrl() != null);
    }

    public StoryItem(Context context, int duration, String fileName) {
        // Whether the file is a video is judged from its name alone, through FileUtils.isVideo.
        this(context, duration, new File(FileUtils.getDownloadDir(), fileName).getAbsolutePath(), FileUtils.isVideo(fileName));
    }

    public StoryItem(Context context, int duration, String source, boolean video) {
        super(context, duration);
        this.source = source;
        this.video = video;
        view = new FrameLayout(context);
    }

    public static String sourceOf(BaseGraphItem item) {
        if (item instanceof GraphVideo && ((GraphVideo) item).getVideoUrl() != null) {
            return ((GraphVideo) item).getVideoUrl();
        }
        return item.getDisplayUrl();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void prepare() {
        // Clears the views of an earlier prepare, so calling it again does not stack players.
        view.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (video) {
            videoView = new VideoView(context);
            // The video counts as loaded once the player is prepared, before playback; show is
            // what starts it.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    notifyLoaded(true);
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    notifyLoaded(false);
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own.
                    return true;
                }
            });
            view.addView(videoView, params);
            // Setting the path starts preparing, which ends in one of the two listeners; they are
            // set first so neither result is missed.
            videoView.setVideoPath(source);
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.addView(imageView, params);
            Glide.with(context).load(source).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    notifyLoaded(false);
                    // Returning false lets Glide still handle the failure on the target itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    notifyLoaded(true);
                    // Returning false lets Glide still put the drawable into imageView.
                    return false;
                }
            }).into(imageView);
        }
    }

    @Override
    public void show() {
        if (videoView != null) {
            // Rewinds so each showing plays from the start.
            videoView.seekTo(0);
            videoView.start();
        }
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void resume() {
        // The loaded check keeps resume from starting a video that is not prepared yet or failed
        // to load.
        if (videoView != null && loaded) {
            videoView.start();
        }
    }

    @Override
    public void stop() {
        if (videoView != null) {
            // Stopping only pauses, so the player keeps its position until show rewinds it.
            videoView.pause();
        }
    }
}
