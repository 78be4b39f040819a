/*
 * Follows shared and copied Instagram links from text to saved files, against an InstagramFixture
 * that each test builds over a temporary folder and stops afterwards. The tests cover
 * ShareActivity handing text to HomeActivity, the home screen queuing each media file of a post
 * and its service writing them, and LinkDownloadParser turning post links into one
 * FileDownloadLink per file or into errors. They also check that FastSaveService downloads a
 * copied link only while auto fast save is on. assertDownloadedTabListsThePost serves both
 * download paths and compares the saved bytes with what the fixture wrote.
 */
package com.renritor.instavideo.photosaver.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.androidnetworking.error.ANError;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.FastSaveService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.main.DownloadedFragment;

import io.data.LinkDownloadParser;
import io.data.model.FileDownloadLink;
import unnamed.AppPreferences;
import unnamed.DownloadItem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LinkDownloadParserTest {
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
    public void sharedTextGoesToHomeAsTheShareLink() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/abc/");
        // Only create is run: the activity forwards the link and finishes within onCreate.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, send).create().get();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.instagram.com/p/abc/", next.getStringExtra("k_share_link"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharedPostLinkEndsAsFilesInTheDownloadFolder() throws IOException {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("k_share_link", "https://www.instagram.com/p/TWOIMG/");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, share).setup().get();
        // TWOIMG has two media files, so a saved queue of size 2 shows that parsing has finished.
        assertTrue(InstagramFixture.waitFor(() -> DownloadInstaQueues.load(home).getList().size() == 2, 5000));
        // The service home started (the user granted storage) downloads both into the download folder.
        InstagramFixture.runDownloads(Shadows.shadowOf(home).getNextStartedService());
        assertDownloadedTabListsThePost(home);
    }

    /** The Downloaded tab lists both images of the post TWOIMG, each file holding the bytes served. */
    static void assertDownloadedTabListsThePost(HomeActivity home) throws IOException {
        // Index 2 of the home fragments is the Downloaded tab.
        DownloadedFragment tab = (DownloadedFragment) home.fragments.get(2);
        assertTrue(InstagramFixture.waitFor(() -> tab.adapter.getItemList().size() == 2, 5000));
        Set<String> bodies = new HashSet<>();
        for (DownloadItem item : tab.adapter.getItemList()) {
            // A set of bodies ignores list order; each file must hold the post code plus its file
            // name, as the fixture wrote it.
            bodies.add(new String(Files.readAllBytes(Paths.get(item.getPath()))));
        }
        assertEquals(new HashSet<>(Arrays.asList("TWOIMGa.jpg", "TWOIMGb.jpg")), bodies);
    }

    @Test
    public void postLinksBecomeOneLinkPerMediaFile() {
        List<FileDownloadLink> links = LinkDownloadParser.getInstance()
                .parseLinkCopy("look https://www.instagram.com/p/TWOIMG/?igshid=x").blockingGet();
        assertEquals(2, links.size());
        // The second link points at b.jpg under the server's media path. Its file name joins the
        // post code, the id 100 and the position 2 of this item at index 1.
        assertEquals(instagram.server.getUrl() + "media/TWOIMG/b.jpg", links.get(1).link);
        assertEquals("TWOIMG_100_2.jpg", links.get(1).getFileName());

        FileDownloadLink video = LinkDownloadParser.getInstance()
                .parseLinkCopy("https://instagram.com/reel/ONEVID/").blockingGet().get(0);
        assertTrue(video.isVideo);
        assertEquals(instagram.server.getUrl() + "media/ONEVID/v.mp4", video.link);
    }

    @Test
    public void unknownPostsAndOtherLinksEndInErrors() {
        LinkDownloadParser parser = LinkDownloadParser.getInstance();
        // A code the server does not know fails with an ANError of code 404.
        parser.parseLinkCopy("https://www.instagram.com/p/NOPE/").test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ANError && ((ANError) e).getErrorCode() == 404);
        // TwitterDownloader's string table is blank: its failure comes as the Single's error.
        parser.parseLinkCopy("https://twitter.com/a/status/1").test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(e -> e instanceof LinkageError);
        // A link from an unsupported host fails with IllegalArgumentException without any wait.
        parser.parseLinkCopy("https://example.com/x").test().assertError(IllegalArgumentException.class);
    }

    @Test
    public void copiedPostLinkIsDownloadedOnlyWhileFastSaveIsOn() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        DownloadInstaService.downloading = false;
        BrowserSocialDownloadActivity.isResumed = false; // statics outlive earlier tests (BrowserTest leaves it resumed)
        FastSaveService service = Robolectric.buildService(FastSaveService.class).create().startCommand(0, 1).get();
        assertEquals(3100, Shadows.shadowOf(service).getLastForegroundNotificationId());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);

        // With auto fast save off, a copied post link starts nothing; the 1 s wait on a never-true
        // condition only gives the clipboard listener time to act.
        AppPreferences.getInstance(app).setAutoFastSave(false);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/p/TWOIMG/"));
        InstagramFixture.waitFor(() -> false, 1000);
        assertNull(Shadows.shadowOf(app).getNextStartedService());

        AppPreferences.getInstance(app).setAutoFastSave(true);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see https://www.instagram.com/p/TWOIMG/"));
        // With it on, the link copied inside other text is parsed, queued as two links and handed
        // to the download service.
        Intent started = InstagramFixture.waitFor(() -> Shadows.shadowOf(app).getNextStartedService(), 5000);
        assertEquals(DownloadInstaService.class.getName(), started.getComponent().getClassName());
        assertEquals(2, DownloadInstaQueues.load(app).getList().size());
        InstagramFixture.runDownloads(started);
        // A freshly opened home screen lists the files, which shows that they reached storage and
        // not only the service's state.
        assertDownloadedTabListsThePost(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }
}
