/*
 * Touch handler for an InstaStoriesProgressView. On press it pauses the current story; on release
 * it resumes it, then decides what the release means from how long the press lasted. Down records
 * the position and start time on the view and posts a DelayedTouchRunnable; up measures the press
 * against that start time. A press under 500 ms goes to the view's gesture detector, which moves
 * between stories or reports to the swipe listener; a longer one only fades the progress back in.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import org.priverex.stories.InstaStoriesProgressView;

public class TouchListener implements View.OnTouchListener {
    public final InstaStoriesProgressView progressView;

    public TouchListener(InstaStoriesProgressView view) {
        progressView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                progressView.touchDownX = event.getX();
                progressView.touchDownY = event.getY();

                // The start time set here is what the up branch subtracts to get pressTime; the up
                // branch then resets it.
                InstaStoriesProgressView.setStartTime(progressView, System.currentTimeMillis());
                // The index is bounds-checked against storyViews before that list is read, and a
                // null entry is skipped rather than paused.
                if (InstaStoriesProgressView.getCurrentIndex(progressView) < InstaStoriesProgressView.getStoryViews(progressView).size()
                        && InstaStoriesProgressView.getStoryViews(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)) != null) {
                    InstaStoriesProgressView.getStoryViews(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)).pause();
                }
                // The stories listener is optional; when it is null, the pause notification is
                // simply skipped.
                if (InstaStoriesProgressView.getStoriesListener(progressView) != null) {
                    InstaStoriesProgressView.getStoriesListener(progressView).onStoryPause();
                }

                // The bound comes from storyViews' size but the element is read from stories, so
                // stories needs an entry at every index storyViews has, or get throws.
                if (InstaStoriesProgressView.getCurrentIndex(progressView) < InstaStoriesProgressView.getStoryViews(progressView).size()
                        && InstaStoriesProgressView.getStories(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)) != null) {
                    InstaStoriesProgressView.getStories(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)).pause();
                }

                // DelayedTouchRunnable runs 510 ms later on a Handler for the current thread's
                // looper, just past the 500 ms tap threshold used on release.
                new Handler().postDelayed(new DelayedTouchRunnable(this), 510);
                break;
            }
            // Up undoes the down steps: it resumes the story view, notifies the listener and
            // resumes the story, each behind the same null and bounds checks.
            case MotionEvent.ACTION_UP: {
                if (InstaStoriesProgressView.getCurrentIndex(progressView) < InstaStoriesProgressView.getStoryViews(progressView).size()
                        && InstaStoriesProgressView.getStoryViews(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)) != null) {
                    InstaStoriesProgressView.getStoryViews(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)).resume();
                }
                long now = System.currentTimeMillis();
                // For example, down at 1000 ms and up at 1300 ms gives a pressTime of 300, which
                // is handled as a tap or swipe. Up at 1600 ms gives 600, a hold that only fades
                // the progress in.
                long pressTime = now - InstaStoriesProgressView.getStartTime(progressView);
                InstaStoriesProgressView.setStartTime(progressView, System.currentTimeMillis());
                if (InstaStoriesProgressView.getStoriesListener(progressView) != null) {
                    InstaStoriesProgressView.getStoriesListener(progressView).onStoryResume();
                }

                if (InstaStoriesProgressView.getCurrentIndex(progressView) < InstaStoriesProgressView.getStoryViews(progressView).size()
                        && InstaStoriesProgressView.getStories(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)) != null) {
                    InstaStoriesProgressView.getStories(progressView).get(InstaStoriesProgressView.getCurrentIndex(progressView)).resume();
                }
                // A short press is treated as a tap or swipe, a long one as a hold
                if (pressTime < 500) {
                    // The distances passed to listeners are always up minus down. Horizontal
                    // swipes report the x distance; diagonal swipes report the y distance with
                    // index 0 for the left variants and 1 for the right.
                    TouchType touchType = InstaStoriesProgressView.detectTouchGesture(progressView,
                            progressView.touchDownX, event.getX(), progressView.touchDownY, event.getY());
                    if (touchType == TouchType.SWIPE_RIGHT) {
                        // SWIPE_RIGHT moves to the previous story and reports onSwipeDown;
                        // SWIPE_LEFT below moves to the next story and reports onSwipeUp.
                        progressView.goToPreviousStory();
                        if (InstaStoriesProgressView.getSwipeListener(progressView) != null) {
                            InstaStoriesProgressView.getSwipeListener(progressView).onSwipeDown(event.getX() - progressView.touchDownX);
                        }
                    } else if (touchType == TouchType.SWIPE_LEFT) {
                        progressView.goToNextStory();
                        if (InstaStoriesProgressView.getSwipeListener(progressView) != null) {
                            InstaStoriesProgressView.getSwipeListener(progressView).onSwipeUp(event.getX() - progressView.touchDownX);
                        }
                    } else if (touchType == TouchType.SWIPE_UP_LEFT) {
                        if (InstaStoriesProgressView.getSwipeListener(progressView) != null) {
                            InstaStoriesProgressView.getSwipeListener(progressView).onSwipeUpWithIndex(event.getY() - progressView.touchDownY, 0);
                        }
                    } else if (touchType == TouchType.SWIPE_UP_RIGHT) {
                        if (InstaStoriesProgressView.getSwipeListener(progressView) != null) {
                            InstaStoriesProgressView.getSwipeListener(progressView).onSwipeUpWithIndex(event.getY() - progressView.touchDownY, 1);
                        }
                    } else if (touchType == TouchType.SWIPE_DOWN_LEFT) {
                        if (InstaStoriesProgressView.getSwipeListener(progressView) != null) {
                            InstaStoriesProgressView.getSwipeListener(progressView).onSwipeDownWithIndex(event.getY() - progressView.touchDownY, 0);
                        }
                    } else if (touchType == TouchType.SWIPE_DOWN_RIGHT) {
                        if (InstaStoriesProgressView.getSwipeListener(progressView) != null) {
                            InstaStoriesProgressView.getSwipeListener(progressView).onSwipeDownWithIndex(event.getY() - progressView.touchDownY, 1);
                        }
                    } else if (touchType == TouchType.TOUCH_RIGHT) {
                        // TOUCH_RIGHT moves forward and TOUCH_LEFT moves back, with no swipe
                        // listener call. Any other touch type does nothing.
                        progressView.goToNextStory();
                    } else if (touchType == TouchType.TOUCH_LEFT){
                        progressView.goToPreviousStory();
                    }
                } else {
                    // A long press does no navigation; it only brings the progress display back
                    // in.
                    InstaStoriesProgressView.fadeInProgress(progressView);
                }
                break;
            }
        }
        // Consumes every event, including moves and cancels, which match no case in the switch.
        return true;
    }

}
