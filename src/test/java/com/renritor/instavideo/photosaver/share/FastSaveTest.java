package com.renritor.instavideo.photosaver.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.FastSaveService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class FastSaveTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private InstagramFixture instagram;

    @Before
    public void setUp() throws Exception {
        instagram = new InstagramFixture(folder.newFolder("posts"));
    }

    @After
    public void tearDown() {
        instagram.stop();
    }

    @Test
    public void copiedPostLinkIsDownloadedOnlyWhileFastSaveIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadInstaService.downloading = false;
        BrowserSocialDownloadActivity.isResumed = false; // statics outlive earlier tests (BrowserTest leaves it resumed)
        FastSaveService service = Robolectric.buildService(FastSaveService.class).create().startCommand(0, 1).get();
        assertEquals(3100, shadowOf(service).getLastForegroundNotificationId());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);

        AdHelper.getInstance(app).setAutoFastSave(false);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/p/TWOIMG/"));
        InstagramFixture.waitFor(() -> false, 1000);
        assertNull(shadowOf(app).getNextStartedService());

        AdHelper.getInstance(app).setAutoFastSave(true);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://www.instagram.com/p/TWOIMG/"));
        Intent started = InstagramFixture.waitFor(() -> shadowOf(app).getNextStartedService(), 5000);
        assertEquals(DownloadInstaService.class.getName(), started.getComponent().getClassName());
        assertEquals(2, DownloadInstaQueues.load(app).getList().size());
    }
}
