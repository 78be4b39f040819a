/*
 * Tests the home hub as the start opens it. setUp re-arms Butter Knife's click debouncer, clears
 * the AppPreferences and ActivityTracker singletons, builds HomeActivity, drains the main looper
 * and keeps the site grid. The helpers click and then run the looper so posted work such as starts
 * and dialogs has happened before assertions. Tests cover the tabs, the settings and tutorial
 * buttons with back, opening a site, adding and deleting a custom site through its dialogs, and
 * the fast-save toggle.
 */
package com.renritor.instavideo.photosaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.download.FastSaveService;
import com.renritor.instavideo.photosaver.main.HomeFragment;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityTracker;
import unnamed.AppPreferences;
import unnamed.SiteItem;

/** The home hub as the start opens it: tabs, buttons, the site grid, and the settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Application app;
    HomeActivity home;
    RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must run before the activity is built, or a debouncer left disabled by an earlier test
        // would swallow this test's first click.
        ButterKnifeClicks.rearm();
        AppPreferences.instance = null;
        ActivityTracker.instance = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the tasks posted during setup so the fragments and the grid exist before any test
        // touches them.
        ShadowLooper.idleMainLooper();
        grid = home.findViewById(R.id.view_home_site);
    }

    /** The next activity the app started, past the system's permission request. */
    String nextStarted() {
        Intent next;
        // Loops past intents with no component, such as the permission request. It returns the
        // first explicit launch's class name, or null once the queue is empty.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Measures and lays out the grid into a 1000 by 1000 box on every call, because view holders
     * exist only after layout and the list may have changed since the last call.
     */
    void clickSite(int position, boolean longPress) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (longPress) {
            // A finger held past the long-press timeout, then lifted.
            long t = SystemClock.uptimeMillis();
            holder.itemView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
            // Advances the clock past the long-press timeout plus 100 ms so the long-press
            // callback fires before the finger lifts.
            ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
            holder.itemView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0));
        } else {
            holder.itemView.performClick();
        }
        // Drains the work posted by the tap or long press, such as showing a dialog.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fourTabsOpenTheirFragments() {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Discover", tabs.getTabAt(1).getText().toString());
        // Selecting from the last tab down makes every step a change of page. At each stop, the
        // fragment at that index must be added and have a view.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            Fragment fragment = home.fragments.get(i);
            assertTrue(fragment.isAdded());
            assertNotNull(fragment.getView());
        }
    }

    @Test
    public void buttonsAndBackFollowTheirJobs() {
        click(home.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), nextStarted());
        // The tutorial intent is read directly because it carries an explicit component and its
        // extra has to be checked.
        click(home.findViewById(R.id.iv_tutorial));
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getBooleanExtra("from_home", false));

        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // Back on a tab other than the first returns to tab 0 instead of finishing the activity.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(home.isFinishing());
    }

    @Test
    public void siteTapOpensTheBrowserAtItsUrl() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the storage permission request of the start
        }
        clickSite(0, false);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserSocialDownloadActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.instagram.com/", browser.getStringExtra("mUrl"));
    }

    @Test
    public void addingASiteNeedsANameAndIsSavedThenDeleted() {
        int count = grid.getAdapter().getItemCount();
        // The last grid item opens the add dialog.
        clickSite(count - 1, false);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText url = dialog.findViewById(R.id.tv_url);
        url.setText("http://127.0.0.1/site");
        // With only the URL filled in, save keeps the dialog open and the grid size unchanged, so
        // a name is required.
        click(dialog.findViewById(R.id.tv_save));
        assertTrue(dialog.isShowing());
        assertEquals(count, grid.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(R.id.tv_name)).setText("Local");
        click(dialog.findViewById(R.id.tv_save));
        assertFalse(dialog.isShowing());
        List<SiteItem> saved = AppPreferences.getInstance(app).getSiteLinks();
        // The new site is stored at index count - 1, the position the add entry held. Both the
        // saved list and the grid grow by one.
        assertEquals(count + 1, saved.size());
        assertEquals("Local", saved.get(count - 1).title);
        assertEquals(count + 1, grid.getAdapter().getItemCount());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the storage permission request of the start
        }
        // The long press goes to the site just added, at position count - 1.
        clickSite(count - 1, true);
        // The long press asks to delete and does not open the site (its ad or the browser) as well.
        assertNull(shadowOf(app).getNextStartedActivity());
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm.findViewById(R.id.tv_des));
        // The confirm dialog reuses the tv_save id for its confirm button. It removes the site
        // from both the preferences and the grid.
        click(confirm.findViewById(R.id.tv_save));
        assertEquals(count, AppPreferences.getInstance(app).getSiteLinks().size());
        assertEquals(count, grid.getAdapter().getItemCount());
    }

    @Test
    public void settingsToggleFastSave() {
        // Reading the current value first lets the test pass whichever default fast-save starts
        // with.
        boolean before = AppPreferences.getInstance(app).isAutoFastSave();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(settings.findViewById(R.id.view_fast_save));
        assertEquals(!before, AppPreferences.getInstance(app).isAutoFastSave());
        Intent service;
        // Skips other started services until the FastSaveService start. The toggle must ask that
        // service to refresh its notification through the updateNotify extra.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(FastSaveService.class.getName()));
        assertTrue(service.getBooleanExtra("updateNotify", false));
    }
}
