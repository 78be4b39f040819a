package com.renritor.instavideo.photosaver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.priverex.stories.InstaStoriesProgressView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import unnamed.DownloadItem;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    private static void tapRight(InstaStoriesProgressView view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() + 1000f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10f, 0));
    }

    @Test
    public void storiesAdvanceOnTapAndStopAtTheLast() {
        ArrayList<DownloadItem> media = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            media.add(new DownloadItem("link" + i, "", "story" + i + ".jpg", "image"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoriesActivity.class)
                .putExtra("listMedia", media);
        ActivityController<StoriesActivity> controller = Robolectric.buildActivity(StoriesActivity.class, intent).setup();
        StoriesActivity activity = controller.get();
        InstaStoriesProgressView view = activity.storiesView;
        int total = view.getTotalStories();
        assertTrue(total >= 3);
        // The first story's bar may already have run out, depending on the shared clock.
        assertTrue(view.currentIndex <= 1);
        for (int i = view.currentIndex + 1; i < total; i++) {
            tapRight(view);
            assertEquals(i, view.currentIndex);
            assertFalse(activity.isFinishing());
        }
        tapRight(view);
        assertEquals(total - 1, view.currentIndex);
        assertTrue(activity.isFinishing());
    }
}
