/*
 * Follows the launch flow. launch() takes the package's launcher intent, checks that it points at
 * SplashActivity and builds it. The main looper then runs for simulated seconds, and nextStarted
 * reports which screen the splash moved on to. setUp re-arms the click debouncer and clears the
 * preferences and tracker singletons, so each test is a first run unless it sets state itself.
 */
package com.renritor.instavideo.photosaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingDetailActivity;
import com.renritor.instavideo.photosaver.other.SplashActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityTracker;
import unnamed.AppPreferences;
import unnamed.PolicyHelper;

/** The start: launcher, policy, onboarding on the first run, Home after; the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ButterKnifeClicks.rearm();
        AppPreferences.instance = null;
        ActivityTracker.instance = null;
    }

    Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The next activity the app started, past the system's permission request. */
    String nextStarted() {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunWaitsForThePolicyThenOpensTheOnboarding() {
        Activity splash = launch();
        // Eight simulated seconds without the policy accepted must start nothing, so the splash
        // waits on the user rather than on a timer.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNull(nextStarted());
        splash.findViewById(R.id.obs_view_accept_policy).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(OnBoardingActivity.class.getName(), nextStarted());
    }

    @Test
    public void laterRunOpensHome() {
        // Both calls before launch set up the state of a later run, so the splash goes on to Home
        // instead of the onboarding.
        new PolicyHelper(app).check();
        AppPreferences.getInstance(app).setOnboardingShown(true);
        launch();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    @Test
    public void instagramTutorialPagesThroughAndGoesOnToHome() {
        OnBoardingActivity onboarding = Robolectric.setupActivity(OnBoardingActivity.class);
        // Just opening onboarding marks it as shown, so later launches skip it.
        assertEquals(true, AppPreferences.getInstance(app).isOnboardingShown());
        onboarding.findViewById(R.id.iv_open_browser_insta).performClick();
        ShadowLooper.idleMainLooper();
        Intent detailIntent = shadowOf(onboarding).getNextStartedActivityForResult().intent;
        // The detail screen is started for a result, and its extra picks the tutorial to show: 2
        // for this button.
        assertEquals(2, detailIntent.getIntExtra("type_tutorial", 0));

        OnBoardingDetailActivity detail = Robolectric.buildActivity(OnBoardingDetailActivity.class, detailIntent).setup().get();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Three taps on a three-page pager: the first two move to pages 1 and 2, and the third, on
        // the last page, leaves the pager at item 2 with the next button hidden.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.iv_next).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, pager.getCurrentItem());
        assertFalse(detail.findViewById(R.id.iv_next).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity shadowDetail = shadowOf(detail);
        assertEquals(Activity.RESULT_OK, shadowDetail.getResultCode());
        // Robolectric does not route results between activities, so the detail's result is handed
        // to onboarding by hand, which then starts Home.
        shadowOf(onboarding).receiveResult(detailIntent, Activity.RESULT_OK, shadowDetail.getResultIntent());
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }
}
