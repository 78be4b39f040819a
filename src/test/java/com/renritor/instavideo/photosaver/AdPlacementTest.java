/*
 * Exercises native, banner and splash ad placements under Robolectric. Each test sets a system
 * property naming the networks whose loads should fail, builds the ad object as the app would, and
 * runs the main looper for simulated seconds so the asynchronous loads complete before asserting.
 * setUp gives every test an activity whose content is a FrameLayout holding a MatrixNativeAdView
 * with the exit-ad id, and the placements fill or hide that view. The property is cleared after
 * each test so one test's failures do not carry into the next.
 */
package com.renritor.instavideo.photosaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.calrevel.Channel;
import com.calrevel.banner.MatrixBannerAd;
import com.calrevel.banner.MatrixBannerAdView;
import com.calrevel.channel.admob.AdMobNativeManagerCalreVel;
import com.calrevel.channel.admob.AdMobNativeManagerOptions;
import com.calrevel.channel.fan.FANNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdView;
import com.mivonia.app.AsConfigNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.ads.AdNetworkStandIn;
import unnamed.ImageLoaderAdListener;
import unnamed.NativeAdHolder;
import unnamed.RemoteConfig;
import unnamed.SplashAdConfig;
import unnamed.SplashAdManager;

/** A native placement (the exit ad) as the app asks for it, over the ad networks' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {
    Activity activity;
    MatrixNativeAdView adView;
    /**
     * The exit-ad id set on adView in setUp is what lets the placement under test reach that view
     * from this container.
     */
    FrameLayout screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        adView = new MatrixNativeAdView(activity);
        adView.setId(R.id.layout_ad_exit_app);
        screen.addView(adView);
        activity.setContentView(screen);
    }

    @After
    public void clearStandIn() {
        System.clearProperty(AdNetworkStandIn.FAIL_PROPERTY);
    }

    /**
     * Sets the failing-network list, then builds the holder, which starts its load on
     * construction. Three seconds of simulated main-looper time let the load and any fallback
     * through the priority list finish. Calling this twice in one test reloads with a new failure
     * set.
     */
    NativeAdHolder loadExitAd(String failingNetworks) {
        System.setProperty(AdNetworkStandIn.FAIL_PROPERTY, failingNetworks);
        NativeAdHolder holder = new NativeAdHolder(activity, screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return holder;
    }

    @Test
    public void theAdComesFromTheFirstNetworkInThePriorityThatFills() {
        // The default priority order is checked first because the expected channels below depend
        // on it: with nothing failing, FAN, the first entry, fills.
        assertEquals("fan,dfp,gad", RemoteConfig.getInstance().getAdPriority());
        NativeAdHolder holder = loadExitAd("");
        assertEquals(Channel.FAN, holder.nativeAd.getChannel());
        // the in-feed template has a media view, so FAN loads its NativeAd, not the banner kind
        assertTrue(holder.nativeAd.ad.getNativeAd() instanceof com.facebook.ads.NativeAd);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Audience Network ad", adView.adTitle.getText().toString());

        // With FAN failing, the next entry in "fan,dfp,gad" is dfp, so the DFP channel fills and
        // the view shows the AdMob title.
        holder = loadExitAd("fan");
        assertEquals(Channel.DFP, holder.nativeAd.getChannel());
        assertEquals("AdMob ad", adView.adTitle.getText().toString());
    }

    @Test
    public void withEveryNetworkFailingTheViewStaysHiddenAndTheScreenGoesOn() {
        // With both networks failing nothing fills: the holder reports no ad, the view stays GONE
        // and the activity is not finished.
        NativeAdHolder holder = loadExitAd("fan,admob");
        assertFalse(holder.isAdLoaded());
        assertEquals(View.GONE, adView.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBannerWithNoNetworkToLoadLeavesItsViewEmpty() {
        MatrixBannerAdView bannerView = new MatrixBannerAdView(activity);
        // The priority names fan and gad but the builder gets no per-network options, so load adds
        // no child to the banner view.
        new MatrixBannerAd.Builder(activity).setAdView(bannerView).setAdPriority("fan,gad").build().load();
        assertEquals(0, bannerView.getChildCount());
    }

    @Test
    public void aNativeManagerDestroyedWhileLoadingTakesNoLateAds() {
        // Two ads are requested, and destroy right after load must make the manager drop ads whose
        // callbacks arrive later. The looper idle below then delivers any such late callbacks.
        AdMobNativeManagerCalreVel manager = new AdMobNativeManagerCalreVel(activity,
                new AdMobNativeManagerOptions.Builder().setEnabled(true).setAdNum(2).build(), null);
        manager.load();
        manager.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.nativeAdList.isEmpty());
    }

    @Test
    public void aNetworkSwitchedOffInTheConfigIsSkipped() {
        RemoteConfig config = RemoteConfig.getInstance();
        // A config node backed by a private test preferences file lets the test switch a single
        // network flag off.
        config.adNode = new AsConfigNode(activity.getSharedPreferences("test_ads", Context.MODE_PRIVATE));
        // commit writes synchronously, so the flag is stored before the load reads it. With FAN's
        // exit flag false the placement skips FAN, and DFP fills.
        config.adNode.preferences.edit().putBoolean("fan_nt_exit_live", false).commit();

        NativeAdHolder holder = loadExitAd("");
        assertEquals(Channel.DFP, holder.nativeAd.getChannel());
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    /**
     * Builds a splash ad screen as the app does: a splash view plus a ViewStub for the ad layout,
     * and a config taking the splash type and ad priority from RemoteConfig with Activity as the
     * next screen. requestAd starts the load and one simulated second lets it finish.
     * showAdIfReady then either inflates and shows the ad or moves on.
     */
    SplashAdManager splashAd(String failingNetworks) {
        System.setProperty(AdNetworkStandIn.FAIL_PROPERTY, failingNetworks);
        View splash = new View(activity);
        ViewStub stub = new ViewStub(activity, R.layout.obs_layout_splash_ad);
        screen.addView(splash);
        screen.addView(stub);
        SplashAdConfig config = new SplashAdConfig();
        config.setAdListener(new ImageLoaderAdListener());
        config.setSplashType(RemoteConfig.getInstance().getSplashType());
        config.setNextActivity(Activity.class);
        config.setNativeAdBuilder(new MatrixNativeAd.Builder(activity)
                .setFANOptions(new FANNativeOptions.Builder().setEnabled(true).build())
                .setAdPriority(RemoteConfig.getInstance().getAdPriority()));
        SplashAdManager manager = new SplashAdManager(activity, config);
        manager.setViews(splash, stub);
        manager.requestAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.showAdIfReady();
        return manager;
    }

    @Test
    public void theSplashShowsItsNativeAdScreenOrGoesStraightOn() {
        SplashAdManager manager = splashAd("");
        MatrixNativeAdView splashAdView = manager.adView.findViewById(R.id.obs_view_ad);
        assertEquals(View.VISIBLE, manager.adView.getVisibility());
        assertEquals(View.VISIBLE, splashAdView.getVisibility());
        assertEquals("Open", splashAdView.adCallToAction.getText().toString());
        assertFalse(activity.isFinishing());

        // With FAN failing, the splash ad does not fill, so the ad view stays GONE and the
        // activity finishes to move on.
        manager = splashAd("fan");
        assertEquals(View.GONE, manager.adView.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
