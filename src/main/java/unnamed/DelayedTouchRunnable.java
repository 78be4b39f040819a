package unnamed;

import org.priverex.stories.InstaStoriesProgressView;

/**
 * Runs a moment after a press on the stories view: if the finger is still down (no release has
 * reset the start time since), the press is a hold and the progress bars fade out.
 */
public class DelayedTouchRunnable implements Runnable {
    public final TouchListener listener;

    public DelayedTouchRunnable(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        InstaStoriesProgressView view = listener.progressView;
        if (System.currentTimeMillis() - InstaStoriesProgressView.getStartTime(view) >= 500) {
            view.fadeOutProgress();
        }
    }
}
