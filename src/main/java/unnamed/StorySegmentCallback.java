package unnamed;

import android.view.View;

import org.priverex.stories.InstaStoriesProgressView;

/**
 * The callback of one progress segment: when it starts, its story becomes the current one and is
 * shown (loaded first if needed, the segment waiting for it) and the next story is preloaded; when
 * it runs out, the stories move on.
 */
public class StorySegmentCallback implements StoryProgressBar.ProgressCallback {
    public final InstaStoriesProgressView view;
    public final int index;

    public StorySegmentCallback(InstaStoriesProgressView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onStartProgress() {
        view.currentIndex = index;
        view.reversing = false;
        view.previousPressed = false;
        Story story = view.getStory(index);
        if (story == null) {
            return;
        }
        view.attachStoryView(story);
        boolean preloaded = view.preloadedStories.contains(index);
        boolean reload = !story.isLoaded()
                || view.reloadState == InstaStoriesProgressView.ReloadState.ALL
                || (view.reloadState == InstaStoriesProgressView.ReloadState.NOT_PRELOADED_STORY && !preloaded);
        if (reload) {
            if (view.waitForLoading) {
                view.storyViews.get(index).pause();
            }
            view.loadingProgressBar.setVisibility(View.VISIBLE);
            view.prepareStory(story);
        } else {
            view.showStory(story);
        }
        int next = index + 1;
        if (view.shouldPreload(next) && !view.preloadedStories.contains(next)) {
            view.preloadedStories.add(next);
            view.prepareStory(view.getStory(next));
        }
    }

    @Override
    public void onFinishProgress() {
        view.goToNextStory();
    }
}
