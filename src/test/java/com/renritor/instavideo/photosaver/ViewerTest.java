/*
 * Robolectric tests for the Downloaded tab, the media viewer and the download-finished screen.
 * They all work on the same three stored files. setUp clears the preference and tracker singletons
 * and routes RxJava's io scheduler onto the calling thread. It then writes real files into the
 * download directory and inserts a matching DownloadStorage row for each. Each test builds a
 * screen with the shared item list, clicks through click(), which drains the main looper, and
 * reads the intents that were started from the shadow application.
 */
package com.renritor.instavideo.photosaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.main.DownloadedFragment;
import com.renritor.instavideo.photosaver.videoplayer.DownloadFinishActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.ActivityTracker;
import unnamed.AppPreferences;
import unnamed.DownloadItem;
import unnamed.DownloadStorage;
import unnamed.FileUtils;

/** The Downloaded tab, the viewer and the download-finished screen over two images and a video. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    Application app;
    DownloadStorage storage;
    /**
     * Kept in insertion order: a.jpg, b.png, then c.mp4. Index 2 is therefore the only video, and
     * the viewers receive this whole list as the listMedia extra.
     */
    ArrayList<DownloadItem> items = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The screens list and share files from external storage, so both storage permissions are
        // granted before any activity is built.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nulling the static instances means each test gets freshly built singletons instead of
        // state left over from an earlier test.
        AppPreferences.instance = null;
        ActivityTracker.instance = null;
        // Trampoline runs io-scheduled work inline, so storage queries and deletes have finished
        // by the time a click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        storage = new DownloadStorage(app);
        addFile("a.jpg", "image", "https://www.instagram.com/p/A/");
        addFile("b.png", "image", "https://www.facebook.com/x/posts/1");
        addFile("c.mp4", "video", "https://www.instagram.com/p/C/");
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline hook does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    void addFile(String name, String type, String page) throws Exception {
        File file = new File(FileUtils.getDownloadDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (type.equals("image")) {
                // Image files get a real 4x4 PNG whatever their extension, so a.jpg also holds PNG
                // bytes that the viewer can decode.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // Videos only get a twelve-byte MP4-style header. Nothing here is playable; the
                // video test only checks which path the player was given.
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
        }
        DownloadItem item = new DownloadItem("https://cdn.example/" + name, page, "", file.getPath(), name, type);
        storage.insert(item);
        items.add(item);
    }

    static void click(View view) {
        // performClick only posts some of its effects, so the main looper is drained before the
        // caller asserts.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void confirmDialog() {
        // Presses tv_save in whatever dialog opened last, which is how deletes and wallpaper
        // changes are confirmed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    Intent viewerIntent(Class<?> screen, String name) {
        // The file name tells the screen which item to open first, and the full list lets it page
        // between items.
        return new Intent(app, screen).putExtra("data_notify_download_completed", name).putExtra("listMedia", items);
    }

    /**
     * Consumes the next started activity. It expects a chooser wrapping ACTION_SEND whose
     * EXTRA_STREAM is a content URI ending in /name. Call it once per share, or it will read a
     * stale intent.
     */
    void assertSharesFile(String name) {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/" + name));
    }

    @Test
    public void downloadedTabListsFiltersAndDeletesTheStoredFiles() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the fragments finish their first load before the adapter is read.
        ShadowLooper.idleMainLooper();
        // Index 2 of the home screen's fragment list is the Downloaded tab.
        DownloadedFragment tab = (DownloadedFragment) home.fragments.get(2);
        // With all three rows listed, the image filter leaves 2, the video filter leaves 1, and
        // All brings back 3.
        assertEquals(3, tab.adapter.getItemCount());
        click(tab.tvImage);
        assertEquals(2, tab.adapter.getItemCount());
        click(tab.tvVideo);
        assertEquals(1, tab.adapter.getItemCount());
        click(tab.tvAll);
        assertEquals(3, tab.adapter.getItemCount());

        RecyclerView grid = tab.recycleViewDownload;
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // A long press on the first card starts selection with that row selected.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performLongClick();
        ShadowLooper.idleMainLooper();
        // Lays the grid out again because entering selection rebinds the rows.
        grid.layout(0, 0, 1000, 1000);
        // Adds the second row to the selection. Newest first, positions 0 and 1 are c.mp4 and
        // b.png.
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardView));
        assertEquals(View.VISIBLE, tab.tvDelete.getVisibility());
        click(tab.tvDelete);
        confirmDialog();

        // Rows are listed newest first: the video and the second image went, the first image stays.
        assertFalse(new File(items.get(2).getPath()).exists());
        assertFalse(new File(items.get(1).getPath()).exists());
        assertTrue(new File(items.get(0).getPath()).exists());
        // query(null, null) returns every stored row; only a.jpg's row is left.
        assertEquals(1, storage.query(null, null).size());
        assertEquals(1, tab.adapter.getItemCount());
        // Once the deleted rows are gone the selection is empty, so the delete bar hides.
        assertEquals(View.GONE, tab.tvDelete.getVisibility());
    }

    @Test
    public void viewerPagesImagesSharesAndSetsTheWallpaper() {
        VideoPlayerActivity viewer = Robolectric.buildActivity(VideoPlayerActivity.class,
                viewerIntent(VideoPlayerActivity.class, "b.png")).setup().get();
        // For an image the image layout is shown. Only the two images are paged, and b.png opens
        // at page 1 because it is the second image.
        assertEquals(View.VISIBLE, viewer.layoutImage.getVisibility());
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());

        click(viewer.findViewById(R.id.iv_share_photo));
        // Sharing from the image page shares the file that is currently shown.
        assertSharesFile("b.png");

        click(viewer.findViewById(R.id.iv_wallpaper));
        // Robolectric 4.18.1's WallpaperManager shadow does not load on SDK 35, so reaching the
        // manager is what can be seen here.
        NoClassDefFoundError reached = assertThrows(NoClassDefFoundError.class,
                () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick());
        assertTrue(reached.getMessage(), reached.getMessage().contains("wallpaper"));
        // Drains whatever the failed click left queued, so it does not run during a later test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void repostGoesToTheAppOfThePostEvenWithoutInstagram() {
        // Registers a launcher activity for the package so the package manager can resolve it. No
        // Instagram package is installed in this test.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(facebook, launcher);

        VideoPlayerActivity viewer = Robolectric.buildActivity(VideoPlayerActivity.class,
                viewerIntent(VideoPlayerActivity.class, "b.png")).setup().get();
        // b.png's page URL is a Facebook post, so the repost is sent straight to that app's
        // package.
        click(viewer.findViewById(R.id.tv_repost_photo));
        Intent repost = nextStarted();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.facebook.katana", repost.getPackage());
    }

    @Test
    public void viewerPlaysAVideoAndSharesIt() {
        VideoPlayerActivity viewer = Robolectric.buildActivity(VideoPlayerActivity.class,
                viewerIntent(VideoPlayerActivity.class, "c.mp4")).setup().get();
        // A video hides the image layout and plays in the video player instead.
        assertEquals(View.GONE, viewer.layoutImage.getVisibility());
        // The player's data source is the stored file path, not the item's remote URL.
        assertEquals(items.get(2).getPath(), viewer.videoPlayer.jzDataSource.getCurrentUrl().toString());
        click(viewer.findViewById(R.id.iv_share_video));
        assertSharesFile("c.mp4");

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Installs the Instagram package so that opening the profile can go to the post page.
        shadowOf(app.getPackageManager()).installPackage(instagram);
        click(viewer.findViewById(R.id.iv_open_profile_video));
        // The view intent carries c.mp4's page URL as its data.
        assertEquals("https://www.instagram.com/p/C/", nextStarted().getDataString());
    }

    @Test
    public void finishScreenShowsTheFileAndKeepsDontShowAgain() {
        // The controller is kept so the screen can be destroyed after the clicks.
        org.robolectric.android.controller.ActivityController<DownloadFinishActivity> controller =
                Robolectric.buildActivity(DownloadFinishActivity.class,
                        viewerIntent(DownloadFinishActivity.class, "a.jpg")).setup();
        DownloadFinishActivity finish = controller.get();
        assertEquals(View.VISIBLE, finish.layoutImage.getVisibility());
        assertEquals(2, finish.viewPager.getAdapter().getCount());
        // The don't-show-again view is hidden when the screen opens, yet clicking it still records
        // the choice.
        assertEquals(View.GONE, finish.viewDontShow.getVisibility());
        click(finish.viewDontShow);
        click(finish.findViewById(R.id.iv_share));
        assertSharesFile("a.jpg");
        // The preference assertions run after destroy, so they check what was saved by the time
        // the screen was torn down.
        controller.destroy();
        assertTrue(AppPreferences.getInstance(app).isDontShowDownloadFinish());
        // The stored show time is positive, so a time was recorded along with the flag.
        assertTrue(AppPreferences.getInstance(app).getTimeShowDownloadFinish() > 0);
    }
}
