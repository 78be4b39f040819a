package unnamed;

import android.view.View;

import org.priverex.stories.InstaStoriesProgressView;

/**
 * Told by one story when its content has loaded: if it is the current story it is shown and its
 * waiting segment runs on; a failed load just lets the segment run on.
 */
public class StoryLoadHandler implements Story.StoryLoadCallbackType {
    public final InstaStoriesProgressView view;
    public final int index;

    public StoryLoadHandler(InstaStoriesProgressView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onLoaded() {
        if (index != view.currentIndex) {
            return;
        }
        view.showStory(view.getStory(index));
        resumeProgress();
    }

    @Override
    public void onLoadFailed() {
        if (index != view.currentIndex) {
            return;
        }
        view.loadingProgressBar.setVisibility(View.GONE);
        resumeProgress();
    }

    private void resumeProgress() {
        if (index < view.storyViews.size()) {
            view.storyViews.get(index).resume();
        }
    }
}
