/*
 * Robolectric tests for the Discover tab, its player and the discovery alarm, with posts served by
 * InstagramFixture from a temporary folder. setUp writes post folders, each holding a properties
 * file and a one-byte image. storeCookiePage saves the fixture URL in preferences and sets a
 * session cookie for it, which is what lets the tab load posts instead of prompting. Helpers drain
 * the main looper after clicks and pick started activities out by class.
 */
package com.renritor.instavideo.photosaver.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.ButterKnifeClicks;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.service.AlarmReceiver;
import com.renritor.instavideo.photosaver.share.InstagramFixture;
import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.DownloadStorage;

/** The Discover tab over 15 posts (two pages) of the Instagram replacement, its player, its alarm. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * The folder and the post files in it are deleted after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    Application app;
    InstagramFixture instagram;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPreferences.instance = null;
        ButterKnifeClicks.rearm();
        // The Discover work scheduled on io runs inline, so a page load has finished once the
        // looper is drained.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        File root = folder.newFolder("posts");
        instagram = new InstagramFixture(root);
        // Loop counts 0 to 12 make folders P10 to P22, each with id=i, media=a.jpg and an a.jpg
        // holding the single byte 1.
        for (int i = 0; i < 13; i++) {
            File post = new File(root, "P" + (10 + i));
            post.mkdirs();
            Files.write(new File(post, "post.properties").toPath(), ("id=" + i + "\nmedia=a.jpg\n").getBytes());
            Files.write(new File(post, "a.jpg").toPath(), new byte[]{1});
        }
    }

    @After
    public void tearDown() {
        instagram.stop();
        RxJavaPlugins.reset();
    }

    /** What the browser keeps once an Instagram page was browsed. */
    void storeCookiePage() {
        AppPreferences.getInstance(app).setUrlCookieDiscover(instagram.server.getUrl());
        // The tab shows no prompt once this URL and cookie are stored.
        CookieManager.getInstance().setCookie(instagram.server.getUrl(), "sessionid=1");
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    Intent nextStarted(Class<?> screen) {
        // Drains started activities until one targets screen and discards the others. It returns
        // null if none matches.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        return null;
    }

    @Test
    public void promptThenPagesThenPlayerDownloads() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        DiscoverFragment tab = controller.get().discoverFragment;
        // With no stored page the tab shows the prompt, which opens the browser at the Instagram
        // home page.
        assertEquals(View.VISIBLE, tab.tvOpenBrowser.getVisibility());
        click(tab.tvOpenBrowser);
        assertEquals("https://www.instagram.com/", nextStarted(com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity.class).getStringExtra("mUrl"));

        storeCookiePage();
        // Pausing and resuming makes the tab look for the stored page again.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tab.tvOpenBrowser.getVisibility());
        // The first page holds 12 posts.
        assertEquals(12, tab.adapter.getItemCount());
        RecyclerView grid = tab.recycleViewDiscover;
        // Scrolling far past the end loads the next page, and the five seconds of looper time let
        // it arrive: 12 grows to 15.
        grid.smoothScrollBy(0, 100000);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(15, tab.adapter.getItemCount());

        // The discovery notification's intent reaches the running home: page 1 again.
        controller.pause().newIntent(new Intent(app, HomeActivity.class).putExtra("open_discovery", true)).resume();
        ShadowLooper.idleMainLooper();
        // The discovery intent reloads from page 1, so the count drops back to 12.
        assertEquals(12, tab.adapter.getItemCount());

        // The row at position 1 holds post P10.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        nextStarted(DiscoverPlayerActivity.class);
        assertEquals("P10", DiscoverPlayerActivity.pendingItem.getShortCode());
        // The player is built with no intent, so it takes its post from the static pendingItem
        // that the click set.
        DiscoverPlayerActivity player = Robolectric.buildActivity(DiscoverPlayerActivity.class).setup().get();
        click(player.findViewById(R.id.iv_open_profile));
        // Open profile sends the browser to the fixture's post page, the fixture URL plus p/P10.
        assertEquals(instagram.server.getUrl() + "p/P10", nextStarted(com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity.class).getStringExtra("mUrl"));
        click(player.findViewById(R.id.tv_download));
        assertEquals(instagram.server.getUrl() + "media/P10/a.jpg", DownloadInstaQueues.load(app).getList().get(0).link);
        // The queued entry is the post's media URL, and its size of 1 matches the one-byte image.
        assertEquals("1", DownloadInstaQueues.load(app).getList().get(0).size);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.renritor.instavideo.photosaver.download.DownloadInstaService", started.getComponent().getClassName());
        // The started service intent is handed to the fixture to run the download, after which the
        // stored row points at a file holding that byte.
        InstagramFixture.runDownloads(started);
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(new DownloadStorage(app).query(null, null).get(0).getPath()).toPath()));
    }

    @Test
    public void alarmPostsTheDiscoveryNotificationOnceAnHour() throws Exception {
        storeCookiePage();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The scheduled alarm's PendingIntent carries the broadcast intent that the receiver is
        // given here.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The system makes a receiver for each broadcast.
        new AlarmReceiver().onReceive(app, fired);
        // The notification is posted asynchronously, so the loop polls for up to 100 × 50 ms = 5 s
        // while draining the main looper.
        for (int i = 0; i < 100 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // Posted on the Discovery channel, with pendingItem already pointing at P10 for the
        // player.
        assertEquals("Discovery", posted.getChannelId());
        assertEquals("P10", DiscoverPlayerActivity.pendingItem.getShortCode());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        // Tapping the notification carries the same open_discovery extra that the first test sends
        // to the home screen.
        assertTrue(open.getBooleanExtra("open_discovery", false));

        manager.cancelAll();
        // A second firing after the cancel posts nothing within 300 ms.
        new AlarmReceiver().onReceive(app, fired);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(manager).size());
    }
}
