package com.renritor.instavideo.photosaver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;

import io.data.model.FileDownloadLink;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InprogressFragmentTest {

    private ActivityController<HomeActivity> controller;

    @After
    public void tearDown() {
        DownloadInstaService.downloading = false;
        controller.destroy();
    }

    static FileDownloadLink link(String url, String name) {
        FileDownloadLink link = new FileDownloadLink();
        link.link = url;
        link.name = name;
        link.type = ".mp4";
        return link;
    }

    static String rowName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_inprogress_name)).getText().toString();
    }

    @Test
    public void tabShowsTheQueueAndSteersIt() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadInstaQueues queues = DownloadInstaQueues.load(app);
        queues.addDownloadQueues(Arrays.asList(link("http://localhost/a.mp4", "first"), link("http://localhost/b.mp4", "second")));
        queues.save(app);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        InprogressFragment fragment = new InprogressFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.recycleViewInprogress;
        assertEquals(2, list.getChildCount());
        assertEquals("first.mp4", rowName(list, 0));
        assertEquals(View.GONE, fragment.layoutEmpty.getVisibility());

        // Start sends the head of the queue to the service; while it runs, the button asks it to stop.
        fragment.tvPauseDownload.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("http://localhost/a.mp4", ((FileDownloadLink) start.getSerializableExtra("download_model")).link);
        assertEquals(app.getString(R.string.in_progress_pause_download), fragment.tvPauseDownload.getText().toString());
        DownloadInstaService.downloading = true;
        shadowOf(Looper.getMainLooper()).idle();
        fragment.tvPauseDownload.performClick();
        assertEquals("stop_download", shadowOf(app).getNextStartedService().getAction());
        assertEquals(app.getString(R.string.in_progress_start_download), fragment.tvPauseDownload.getText().toString());
        DownloadInstaService.downloading = false;
        shadowOf(Looper.getMainLooper()).idle();

        // Rename the second row through the dialog, then delete the first: both reach the saved queue.
        list.getChildAt(1).findViewById(R.id.tv_inprogress_rename).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.ed_name).getRootView();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("renamed");
        dialog.findViewById(R.id.tv_save).performClick();
        list.getChildAt(0).findViewById(R.id.tv_inprogress_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("renamed"), names(DownloadInstaQueues.load(app)));
        assertEquals("renamed.mp4", rowName(list, 0));

        // A finished download (event 1) refreshes the list from the saved queue.
        DownloadInstaQueues.load(app).deleteItemFinishVideo(app, "http://localhost/b.mp4");
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.DownloadEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.layoutEmpty.getVisibility());
        assertNull(shadowOf(app).getNextStartedService());
    }

    static java.util.List<String> names(DownloadInstaQueues queues) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (FileDownloadLink link : queues.getList()) names.add(link.name);
        return names;
    }
}
