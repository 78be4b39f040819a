package unnamed;

import android.content.Context;
import android.view.View;

/**
 * One page of the stories player: its own view, how long its progress segment runs (ms), and the
 * callback it tells when its content has loaded or failed to load.
 */
public abstract class Story {

    public interface StoryLoadCallbackType {
        void onLoaded();

        void onLoadFailed();
    }

    public final Context context;
    public final int duration;
    public StoryLoadCallbackType loadCallback;
    public boolean loaded;

    public Story(Context context, int duration) {
        this.context = context;
        this.duration = duration;
    }

    public void setLoadCallback(StoryLoadCallbackType callback) {
        loadCallback = callback;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public abstract View getView();

    /**
     * Starts loading the content; the result goes to the load callback.
     */
    public abstract void prepare();

    public void show() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public final void notifyLoaded(boolean success) {
        loaded = success;
        if (loadCallback == null) {
            return;
        }
        if (success) {
            loadCallback.onLoaded();
        } else {
            loadCallback.onLoadFailed();
        }
    }
}
