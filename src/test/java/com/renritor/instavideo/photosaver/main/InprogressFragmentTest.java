/*
 * Drives the home screen's In-progress tab under Robolectric, with a local MockWebServer serving
 * the download bodies. Each test opens HomeActivity through openHome, which takes the tab from the
 * activity's fragment list and drains the main looper. The first test queues a link from the home
 * screen, builds the download service from the intent it started, and binds that instance by hand.
 * The second test seeds the saved queue before opening and works the tab's buttons and dialogs.
 * tearDown destroys the controller that openHome set, so every test must open the home screen, and
 * it resets the service's static downloading flag between tests.
 */
package com.renritor.instavideo.photosaver.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.ButterKnifeClicks;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;

import io.data.model.FileDownloadLink;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DownloadItem;
import unnamed.DownloadStorage;
import unnamed.FileUtils;

/** The In-progress tab of the home screen as the app opens it, over the download service. */
@RunWith(RobolectricTestRunner.class)
public class InprogressFragmentTest {
    /**
     * setUp starts it and tearDown shuts it down; link turns request paths into URLs on it.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private InprogressFragment tab;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        DownloadInstaService.downloading = false;
        controller.destroy();
        server.shutdown();
    }

    void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Index 3 of the activity's fragment list is the In-progress tab; the cast fails if that
        // order changes.
        tab = (InprogressFragment) home.fragments.get(3);
        idle();
    }

    static void idle() {
        // With Robolectric's paused looper, idle runs only the tasks already due on the main
        // looper. Work posted later from other threads waits for the next call, which is why the
        // polling loops call it on every round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks through Butter Knife's debouncer, which only the main looper re-arms. */
    static void click(View view) throws Exception {
        // Re-arming before each click lets back-to-back clicks in one test register; the idle
        // afterwards runs what the click posted.
        ButterKnifeClicks.rearm();
        view.performClick();
        idle();
    }

    FileDownloadLink link(String path, String name) {
        FileDownloadLink link = new FileDownloadLink();
        link.link = server.url(path).toString();
        link.name = name;
        // Every link is typed .mp4, so a link named clip is saved and listed as clip.mp4.
        link.type = ".mp4";
        return link;
    }

    /** The next start of the download service, past the other services the home screen starts. */
    Intent nextDownloadStart() {
        Intent next;
        // Skips intents started for other services. If the download service was never started, the
        // queue runs out, next becomes null and the loop throws a NullPointerException.
        do next = shadowOf(app).getNextStartedService();
        while (!next.getComponent().getClassName().equals(DownloadInstaService.class.getName()));
        return next;
    }

    String rowName(int row) {
        // getChildAt counts only the rows laid out at the moment, so row 0 is the first visible
        // row.
        return ((TextView) tab.recycleViewInprogress.getChildAt(row).findViewById(R.id.tv_inprogress_name)).getText().toString();
    }

    @Test
    public void linkQueuedFromHomeIsDownloadedWhileTheTabShowsIt() throws Exception {
        // 300000 bytes throttled to 8000 bytes per 100 ms take about 3.75 s to serve, so the
        // download is still running while the tab is checked.
        byte[] video = new byte[300_000];
        Arrays.fill(video, (byte) 7);
        server.enqueue(new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(video))
                .throttleBody(8_000, 100, TimeUnit.MILLISECONDS));
        openHome();

        home.addToDownloadQueue(Arrays.asList(link("/clip.mp4", "clip")));
        Intent start = nextDownloadStart();
        ServiceController<DownloadInstaService> service = Robolectric.buildService(DownloadInstaService.class, start);
        // Robolectric does not run a service that was started; the test builds it from the
        // captured intent and registers its binder, so the tab's bindService reaches this same
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadInstaService.class), service.get().onBind(start));
        service.create().startCommand(0, 1);
        File out = new File(FileUtils.getDownloadDir(), "clip.mp4");
        // The tab takes the queue in off the main thread: wait for its row while the file grows.
        for (int i = 0; i < 600 && (out.length() == 0 || tab.recycleViewInprogress.getChildCount() == 0); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("clip.mp4", rowName(0));
        assertEquals(View.GONE, tab.layoutEmpty.getVisibility());
        // Confirms that the tab's binding reached the instance built above.
        assertEquals(service.get(), InprogressFragment.getService(tab));

        // Waits up to 600 × 50 ms = 30 s for the service to stop itself at the end of its queue,
        // then runs the looper once so the tab reacts to the end.
        for (int i = 0; i < 600 && !shadowOf(service.get()).isStoppedBySelf(); i++) Thread.sleep(50);
        idle();
        assertArrayEquals(video, Files.readAllBytes(out.toPath()));
        // The finished download is recorded in DownloadStorage; the query runs with no selection
        // arguments, and its first row is this file.
        List<DownloadItem> rows = new DownloadStorage(app).query(null, null);
        assertEquals("clip.mp4", rows.get(0).getFileName());
        // With the queue drained, the empty view shows again.
        assertEquals(View.VISIBLE, tab.layoutEmpty.getVisibility());
    }

    @Test
    public void tabPausesStartsRenamesAndDeletes() throws Exception {
        // The persisted queue is seeded before the activity exists, so the tab's first load shows
        // both rows without any service.
        DownloadInstaQueues queues = DownloadInstaQueues.load(app);
        queues.addDownloadQueues(Arrays.asList(link("/a.mp4", "first"), link("/b.mp4", "second")));
        queues.save(app);
        openHome();
        assertEquals(2, tab.recycleViewInprogress.getChildCount());
        // Rows keep queue order and show each name plus the link's .mp4 type.
        assertEquals("first.mp4", rowName(0));

        // Start sends the head of the queue to the service; while it runs, the button asks it to stop.
        click(tab.tvPauseDownload);
        // The start intent carries the head of the queue as a serializable FileDownloadLink under
        // download_model.
        assertEquals(server.url("/a.mp4").toString(), ((FileDownloadLink) nextDownloadStart().getSerializableExtra("download_model")).link);
        assertEquals(app.getString(R.string.in_progress_pause_download), tab.tvPauseDownload.getText().toString());
        // No service runs in this test, so the static flag is set by hand to make the second click
        // act as a stop.
        DownloadInstaService.downloading = true;
        click(tab.tvPauseDownload);
        assertEquals("stop_download", nextDownloadStart().getAction());
        assertEquals(app.getString(R.string.in_progress_start_download), tab.tvPauseDownload.getText().toString());
        DownloadInstaService.downloading = false;

        // Rename the second row through the dialog, then delete the first: both reach the saved queue.
        tab.recycleViewInprogress.getChildAt(1).findViewById(R.id.tv_inprogress_rename).performClick();
        // The dialog's root view is reached through its name field, so the save button is looked
        // up in the same window.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.ed_name).getRootView();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("renamed");
        click(dialog.findViewById(R.id.tv_save));
        // Deleting row 0 removes first, which leaves only the renamed second link.
        tab.recycleViewInprogress.getChildAt(0).findViewById(R.id.tv_inprogress_delete).performClick();
        idle();
        List<String> names = new ArrayList<>();
        // Reloads from storage instead of reading the tab, so the check covers what was saved.
        for (FileDownloadLink link : DownloadInstaQueues.load(app).getList()) names.add(link.name);
        assertEquals(Arrays.asList("renamed"), names);
        assertEquals("renamed.mp4", rowName(0));
    }
}
