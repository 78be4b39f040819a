/*
 * Checks the home screen's ads on the HomeActivity the start opens. setUp clears the
 * AppPreferences singleton so each test starts from fresh preferences, builds the activity and
 * runs two simulated seconds so the first loads complete. Tests read the home tab's ad, move the
 * pager to see the gallery ad appear and hide, and tap a site to see the interstitial hold back
 * the browser launch until it is dismissed.
 */
package com.renritor.instavideo.photosaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.main.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppPreferences;

/** The home screen's ads as the start opens it (home, gallery, browser interstitial), over the networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {
    Application app = RuntimeEnvironment.getApplication();
    HomeActivity home;

    @Before
    public void setUp() {
        // Without this reset the singleton would keep state from an earlier test in the same JVM.
        AppPreferences.instance = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(2);
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theHomeTabShowsTheFirstNetworksAd() {
        HomeFragment fragment = (HomeFragment) home.fragments.get(0);
        assertEquals(View.VISIBLE, fragment.layoutAdContainer.getVisibility());
        assertEquals("Audience Network ad", fragment.layoutAdContainer.adTitle.getText().toString());
    }

    @Test
    public void theGalleryAdLoadsAndShowsOffTheFirstTabOnly() {
        // No gallery ad exists before the gallery tab is opened, so it is loaded only on the tab
        // change.
        assertNull(home.nativeAd);
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        idle(2);
        assertEquals(View.VISIBLE, home.viewAdsBottom.getVisibility());
        assertEquals("Audience Network ad", home.layoutAdBottom.adTitle.getText().toString());
        // Returning to tab 0 hides the bottom ad at once, with no looper idle in between.
        pager.setCurrentItem(0);
        assertEquals(View.GONE, home.viewAdsBottom.getVisibility());
    }

    @Test
    public void aSiteTapShowsTheInterstitialAndOnCloseOpensTheSite() {
        // Drains the launches queued by the start so the null check below sees only what the site
        // tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the storage permission request of the start
        }
        RecyclerView grid = home.findViewById(R.id.view_home_site);
        // The grid has no view holders to click until it has been measured and laid out.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the interstitial is showing, the browser has not been started yet.
        assertNull(shadowOf(app).getNextStartedActivity());

        ad.dismiss();
        // idle(0) runs the tasks already due, which include the close handling that starts the
        // browser.
        idle(0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserSocialDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.instagram.com/", next.getStringExtra("mUrl"));

        // within the interval the next site opens at once
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // This second tap comes right after the first ad closed, so it falls within the interval
        // and the browser starts directly with no new ad.
        assertEquals(BrowserSocialDownloadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
