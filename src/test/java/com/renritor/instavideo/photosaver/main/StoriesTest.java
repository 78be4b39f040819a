/*
 * Checks the stories player that StoriesActivity opens: tapping through items, the end of the
 * list, the starting position and an empty list. open packs the media list and start position into
 * the intent extras the activity reads. tap sends a down/up pair 50 ms apart, either past the
 * right edge or at x = 0. Frames are paused before each test, so the progress bars move only when
 * a test drives them.
 */
package com.renritor.instavideo.photosaver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priverex.stories.InstaStoriesProgressView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;

import unnamed.DownloadItem;
import unnamed.FileUtils;
import unnamed.StoryItem;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Before
    public void holdFrames() {
        // Animation frames would move the clock on while an activity starts, and the bars could
        // run out before the first tap; held, the clock moves only when a test asks.
        ShadowChoreographer.setPaused(true);
    }

    private static void tap(InstaStoriesProgressView view, boolean right) {
        long t = SystemClock.uptimeMillis();
        // getWidth() + 1000 lands beyond the right edge whatever the laid-out width, even 0; x = 0
        // is the far left.
        float x = right ? view.getWidth() + 1000f : 0f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10f, 0));
    }

    private static StoriesActivity open(ArrayList<DownloadItem> media, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoriesActivity.class)
                .putExtra("listMedia", media).putExtra("position", position);
        return Robolectric.buildActivity(StoriesActivity.class, intent).setup().get();
    }

    @Test
    public void storiesAdvanceOnTapStopAtTheLastAndReplay() {
        ArrayList<DownloadItem> media = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            media.add(new DownloadItem("link" + i, "", "story" + i + ".jpg", "image"));
        }
        StoriesActivity activity = open(media, 0);
        InstaStoriesProgressView view = activity.storiesView;
        int total = view.getTotalStories();
        // Only a lower bound is asserted, so the loop below walks to whatever total the view
        // reports.
        assertTrue(total >= 3);
        assertEquals(0, view.currentIndex);
        for (int i = view.currentIndex + 1; i < total; i++) {
            tap(view, true);
            assertEquals(i, view.currentIndex);
            assertFalse(activity.isFinishing());
        }
        // A right tap on the last story keeps the index at total - 1 and finishes the activity.
        // With 3 stories the taps move 0→1→2, and the third tap leaves it at 2.
        tap(view, true);
        assertEquals(total - 1, view.currentIndex);
        assertTrue(activity.isFinishing());
        // Played again from the start, the stories advance once more.
        view.startFromStory(0);
        tap(view, true);
        assertEquals(1, view.currentIndex);
    }

    @Test
    public void storiesStartAtTheOpenedSavedPhotoOfALongList() throws Exception {
        ArrayList<DownloadItem> media = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            media.add(new DownloadItem("link" + i, "", "story" + i + ".jpg", "image"));
        }
        // A saved photo has no duration to read.
        assertTrue(new File(FileUtils.getDownloadDir(), "story11.jpg").createNewFile());
        InstaStoriesProgressView view = open(media, 11).storiesView;
        // After setup, currentIndex reflects start position 11; its source path ties it to
        // story11.jpg in the download folder.
        StoryItem current = (StoryItem) view.getStory(view.currentIndex);
        assertTrue(current.source, current.source.endsWith("/story11.jpg"));
        assertEquals(3000, current.getDuration());
    }

    @Test
    public void tapsOnAnEmptyStoryListAreIgnored() {
        // With an empty list, neither tap may throw or finish the activity.
        StoriesActivity activity = open(new ArrayList<DownloadItem>(), 0);
        tap(activity.storiesView, true);
        tap(activity.storiesView, false);
        assertEquals(0, activity.storiesView.getTotalStories());
        assertFalse(activity.isFinishing());
    }
}
