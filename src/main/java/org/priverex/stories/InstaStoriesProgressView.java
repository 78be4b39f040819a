/*
 * Shows a run of stories under a row of progress segments, one segment per story, and moves
 * between stories when called or when the view is touched. setStoriesViews stores the list, and
 * rebuildStories builds one StoryProgressBar per story, giving each story and segment a callback
 * object bound to its index. startFromStory then marks earlier segments complete and starts the
 * chosen one. goToNextStory, goToPreviousStory, pauseStories and resumeStories all read and change
 * the shared currentIndex and completed fields. The static methods at the end let code that holds
 * only a view reference reach these fields and methods.
 */
package org.priverex.stories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import com.renritor.instavideo.photosaver.R;

import unnamed.FadeInListener;
import unnamed.FadeOutListener;
import unnamed.StorySegmentCallback;
import unnamed.Story;
import unnamed.StoryLoadHandler;
import unnamed.StoryProgressBar;
import unnamed.TouchListener;
import unnamed.TouchType;

public class InstaStoriesProgressView extends RelativeLayout {

    public final int maxProgress = 100;
    public final int storyDuration = 500;
    /**
     * The segment width is zero with weight 1, so the LinearLayout splits the row evenly among all
     * segments. These two LayoutParams objects are shared by every segment view and every spacer
     * view.
     */
    public final LinearLayout.LayoutParams segmentParams = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    /**
     * Spacers have a fixed width of 5 pixels and no weight, so they take no share of the leftover
     * row width.
     */
    public final LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(5, RelativeLayout.LayoutParams.WRAP_CONTENT);
    public LinearLayout progressContainer; // line progress
    public ProgressBar loadingProgressBar;
    public ViewGroup contentContainer;// story content

    public enum ReloadState {

        ALL,

        NOT_PRELOADED_STORY,

        NONE;
    }

    public interface StoriesListener {
        void onNextStory();

        void onPreviousStory();

        void onComplete();

        void onStoryResume();

        void onStoryPause();
    }

    public interface SwipeListener {
        void onSwipeUpWithIndex(double yDistance, int storyIndex);

        void onSwipeDownWithIndex(double yDistance, int storyIndex);

        void onSwipeDown(double yDistance);

        void onSwipeUp(double yDistance);
    }

    /**
     * When preloadAll is set, a null or empty list here lets shouldPreload accept every index
     * below the story count, not none of them.
     */
    public List<Integer> preloadIndices = new LinkedList<>();
    public List<Story> stories = new LinkedList<>();
    public List<StoryProgressBar> storyViews = new LinkedList<>(); // progress
    public boolean completed = false;
    public boolean reversing = false;
    public int currentIndex;

    public StoriesListener storiesListener;
    public SwipeListener swipeListener;
    public boolean waitForLoading = true;
    public int startPosition = 0;
    public boolean previousPressed = false;
    public boolean preloadAll = false;
    public ReloadState reloadState = ReloadState.ALL;
    /**
     * The constructor and each startFromStory call replace this with a new empty set.
     */
    public Set<Integer> preloadedStories = new HashSet<>();

    public void setOnStoryViewSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setPreloadAllStory(boolean preload) {
        preloadAll = preload;
        // Clearing the index list means that, while preload is true, shouldPreload accepts every
        // valid index.
        preloadIndices = new LinkedList<>();
    }

    /**
     * Turns preloading on. A null list becomes empty, which shouldPreload treats as every story.
     * For example, with indexes [0, 2] and 4 stories, shouldPreload(2) is true and
     * shouldPreload(1) is false.
     */
    public void setPreloadSpecifyStory(List<Integer> indexes) {
        preloadAll = true;
        if (indexes == null) {
            indexes = new LinkedList<>();
        }
        preloadIndices = indexes;
    }

    public void setReloadStoryState(ReloadState state) {
        if (state == null) {
            state = ReloadState.ALL;
        }
        reloadState = state;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.storiesListener = listener;
    }

    public void setStoriesViews(List<Story> data) {
        // A null list is stored as an empty one. rebuildStories then returns at once because the
        // count is zero.
        if (data == null) {
            data = new LinkedList<>();
        }
        // The list is kept by reference, not copied, so release() later empties the caller's own
        // list.
        stories = data;
        rebuildStories();
    }

    public void setWaitStoryLoading(boolean flag) {
        waitForLoading = flag;
    }

    public int getTotalStories() {
        return stories == null ? 0 : stories.size();
    }

    public long startTime;
    public double touchDownX, touchDownY;

    public InstaStoriesProgressView(Context context) {
        this(context, null);
    }

    public InstaStoriesProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstaStoriesProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initViews must run before any rebuild, because rebuildStories adds segments to
        // progressContainer, which is only found there.
        this.preloadedStories = new HashSet<>();
        initViews(context);
        setupTouchListener();
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ins_stories_view, this);
        progressContainer = (LinearLayout) view.findViewById(R.id.ins_view_progress_bar);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.ins_story_loading);
        contentContainer = (ViewGroup) view.findViewById(R.id.ins_view_content);
    }

    /**
     * With 3 stories, progressContainer gets 5 children: segment, spacer, segment, spacer,
     * segment. Each story's load callback and each segment's progress callback is bound to that
     * story's index.
     */
    public final void rebuildStories() {
        int total = getTotalStories();
        if (total <= 0) {
            return;
        }
        storyViews.clear();
        progressContainer.removeAllViews();
        for (int index = 0; index < total; index++) {
            StoryProgressBar progress = createStoryView();
            Story story = stories.get(index);
            story.setLoadCallback(createLoadCallback(index));
            progress.setCallback(createProgressCallback(index));
            storyViews.add(progress);
            progressContainer.addView(progress);
            // Adds a spacer only between two segments, never after the last one.
            if (total > index + 1) {
                progressContainer.addView(createSpacerView());
            }
        }
    }

    public final Story.StoryLoadCallbackType createLoadCallback(final int index) {
        return new StoryLoadHandler(this, index);
    }

    public final StoryProgressBar createStoryView() {
        StoryProgressBar progress = new StoryProgressBar(getContext());
        progress.setLayoutParams(segmentParams);
        return progress;
    }

    public final View createSpacerView() {
        View spacer = new View(getContext());
        spacer.setLayoutParams(spacerParams);
        return spacer;
    }

    public final StoryProgressBar.ProgressCallback createProgressCallback(final int index) {
        return new StorySegmentCallback(this, index);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListener() {
        setOnTouchListener(new TouchListener(this));
    }

    public void startFromStory(int story) {
        // Rebuilding first means a restart begins from fresh segments instead of ones left
        // completed by the last run.
        rebuildStories();
        int stories = getTotalStories();
        startPosition = story;
        // startPosition and the local story are both clamped to the last index. For example, with
        // 4 stories startFromStory(6) gives index 3, marks segments 0 to 2 complete, and starts
        // segment 3.
        if (startPosition > stories - 1) {
            startPosition = stories - 1;
        }
        if (stories <= 0) {
            return;
        }
        if ((story + 1) >= stories) {
            story = stories - 1;
        }
        int i = 0;
        while (i < story) {
            storyViews.get(i).complete();
            i++;
        }
        currentIndex = story;
        // Clearing completed reopens goToNextStory after a finished run.
        completed = false;
        if (storyViews.size() > story) {
            bindStoryProgress(story);
        }
        preloadedStories = new HashSet<>();
    }

    public final void fadeInProgress() {
        // Fades only the segment row, not the story content, over 100 ms at a constant rate. The
        // listener object gets the animation events.
        progressContainer.animate()
                .alpha(1.0f)
                .setDuration(100)
                .setInterpolator(new LinearInterpolator())
                .setListener(new FadeInListener(this));
    }

    public final void fadeOutProgress() {
        progressContainer.animate()
                .alpha(0.0f)
                .setDuration(100)
                .setInterpolator(new LinearInterpolator())
                .setListener(new FadeOutListener(this));
    }

    public void pauseStories() {
        // Any exception from the lookup or the pause calls is ignored, so with no stories at all
        // the view is still set GONE.
        try {
            storyViews.get(currentIndex).pause();
            Story story = stories.get(currentIndex);
            if (story != null) {
                story.pause();
            }
        } catch (Exception e) {
        }
        setVisibility(GONE);
    }

    public void resumeStories() {
        try {
            // Mirrors pauseStories. Errors are ignored and the view is always made VISIBLE
            // afterwards.
            storyViews.get(currentIndex).resume();
            Story story = stories.get(currentIndex);
            if (story != null) {
                story.resume();
            }
        } catch (Exception e) {
        }
        setVisibility(VISIBLE);
    }

    // Classifies a gesture from its start (x1, y1) and end (x2, y2) coordinates.
    public final TouchType detectTouchGesture(double x1, double x2, double y1, double y2) {
        // Rules are checked in order: tap, then horizontal swipe, then vertical swipe.
        double xDistance = Math.abs(x1 - x2);
        double yDistance = Math.abs(y1 - y2);
        int halfWidth = getWidth() / 2;
        // A tap is a move under 100 px across and 50 px down. Its side is taken from the end x
        // compared with the centre.
        if (xDistance < 100 && yDistance < 50) {
            return x2 > halfWidth ? TouchType.TOUCH_RIGHT : TouchType.TOUCH_LEFT;
        }
        if (xDistance > 100) {
            // A horizontal swipe counts only if the finger crosses the centre line, which makes
            // the product zero or negative. For example, with width 1000, x1 700 and x2 300 give
            // (200)(-200) < 0 and so SWIPE_LEFT. x1 900 and x2 600 give a positive product and
            // fall through to the vertical check.
            if ((x1 - halfWidth) * (x2 - halfWidth) <= 0.0d) {
                return x1 > halfWidth ? TouchType.SWIPE_LEFT : TouchType.SWIPE_RIGHT;
            }
        }
        if (yDistance > 50) {
            // Screen y grows downward, so y1 > y2 means the finger moved up. The side comes from
            // the start x. A move of exactly 100 px across with a small vertical move matches no
            // rule and gives NONE.
            if (y1 > y2) {
                return x1 > halfWidth ? TouchType.SWIPE_UP_RIGHT : TouchType.SWIPE_UP_LEFT;
            }
            return x1 > halfWidth ? TouchType.SWIPE_DOWN_RIGHT : TouchType.SWIPE_DOWN_LEFT;
        }
        return TouchType.NONE;
    }

    public void release() {
        // Stops every story and releases every segment, then empties both lists. After this,
        // getTotalStories returns 0 until new stories are set.
        if (storyViews != null) {
            for (StoryProgressBar view : storyViews) {
                view.release();
            }
            storyViews.clear();
        }
        if (stories != null) {
            for (Story story : stories) {
                story.stop();
            }
            stories.clear();
        }
    }

    public final void bindStoryProgress(int index) {
        // Indexes past the last segment are ignored. Otherwise the segment takes its story's
        // duration before it starts.
        if (index >= storyViews.size()) {
            return;
        }
        StoryProgressBar progressBar = storyViews.get(index);
        progressBar.setDuration(stories.get(index).getDuration());
        progressBar.start();
    }

    public final void attachStoryView(Story story) {
        if (story == null || story.getView() == null) {
            return;
        }
        // Only one story view is kept in the content area at a time.
        contentContainer.removeAllViews();
        contentContainer.addView(story.getView());
    }

    public final boolean shouldPreload(int index) {
        if (!preloadAll) {
            return false;
        }
        if ((preloadIndices == null || preloadIndices.isEmpty() || preloadIndices.contains(index)) && index < getTotalStories()) {
            return true;
        }
        return false;
    }

    public final void showStory(Story story) {
        // Hides the loading spinner and shows the content area before the story itself is told to
        // show.
        if (story == null) {
            return;
        }
        loadingProgressBar.setVisibility(GONE);
        contentContainer.setVisibility(VISIBLE);
        story.show();
    }

    public final void prepareStory(Story story) {
        if (story == null) {
            return;
        }
        story.prepare();
    }

    public final Story getStory(int index) {
        Story story = null;
        // An out-of-range index prints the stack trace and returns null, so callers must check the
        // result for null.
        try {
            story = stories.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return story;
    }

    public void goToPreviousStory() {
        // The flags are set and onPreviousStory is called before the index changes, so the
        // listener still sees the old currentIndex.
        if (currentIndex < 0 || currentIndex >= storyViews.size()) {
            return;
        }
        Story current = getStory(currentIndex);
        if (current != null) {
            current.stop();
        }
        previousPressed = true;
        reversing = true;
        if (storiesListener != null) {
            storiesListener.onPreviousStory();
        }
        storyViews.get(currentIndex).reset();
        // At index 0 there is no earlier story, so the first segment is reset and then restarted.
        // From index 2, segment 2 is reset and segment 1 is restarted with story 1's duration.
        if (currentIndex > 0) {
            currentIndex--;
        }
        storyViews.get(currentIndex).restart();
        bindStoryProgress(currentIndex);
    }

    public void goToNextStory() {
        if (completed) {
            return;
        }
        // Keeps an empty or out-of-range index from reaching the list lookups below.
        if (currentIndex < 0 || currentIndex >= storyViews.size()) {
            return;
        }
        Story current = getStory(currentIndex);
        if (current != null) {
            current.stop();
        }
        // On the last story the run is marked completed, which makes later calls return at once
        // until startFromStory starts a new run.
        if ((currentIndex + 1) == getTotalStories()) {
            completed = true;
            if (storiesListener != null) {
                storiesListener.onComplete();
            }
            if (stories != null && stories.size() > currentIndex) {
                stories.get(currentIndex).stop();
                return;
            }
            return;
        }
        // onNextStory runs before the index moves. For example, with 3 stories at index 1, story 1
        // is stopped, segment 1 is finished, and segment 2 starts. The next call at index 2 ends
        // the run.
        if (storiesListener != null) {
            storiesListener.onNextStory();
        }
        storyViews.get(currentIndex).finish();
        currentIndex++;
        bindStoryProgress(currentIndex);
    }

    /**
     * These static accessors return the live fields and lists themselves, not copies, and do no
     * checks. A null view throws NullPointerException.
     */
    public static long getStartTime(InstaStoriesProgressView view) {
        return view.startTime;
    }

    public static void setStartTime(InstaStoriesProgressView view, long time) {
        view.startTime = time;
    }

    public static int getCurrentIndex(InstaStoriesProgressView view) {
        return view.currentIndex;
    }

    public static List<StoryProgressBar> getStoryViews(InstaStoriesProgressView view) {
        return view.storyViews;
    }

    public static List<Story> getStories(InstaStoriesProgressView view) {
        return view.stories;
    }

    public static StoriesListener getStoriesListener(InstaStoriesProgressView view) {
        return view.storiesListener;
    }

    public static SwipeListener getSwipeListener(InstaStoriesProgressView view) {
        return view.swipeListener;
    }

    public static LinearLayout getProgressContainer(InstaStoriesProgressView view) {
        return view.progressContainer;
    }

    public static TouchType detectTouchGesture(InstaStoriesProgressView view, double x1, double x2, double y1, double y2) {
        return view.detectTouchGesture(x1, x2, y1, y2);
    }

    public static void fadeInProgress(InstaStoriesProgressView view) {
        view.fadeInProgress();
    }
}
