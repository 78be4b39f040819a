/*
 * Robolectric tests for DownloadInstaService against an OkHttp MockWebServer. startQueue saves the
 * links to DownloadInstaQueues and starts the service with the first one. The service writes each
 * link to the download directory as name plus type, stores a DownloadStorage row and drains the
 * queue. Other tests call writeResponse directly to check Range resumes, chunked bodies and
 * closing the file after a cut. They also check that ProgressNotifier's notification is gone after
 * an error or after a stop that races a tick, and that the notification's stop action works. The
 * static downloading flag is shared by every test, so tearDown clears it.
 */
package com.renritor.instavideo.photosaver.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;

import io.data.model.FileDownloadLink;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.DownloadItem;
import unnamed.DownloadObserver;
import unnamed.DownloadStorage;
import unnamed.FileUtils;
import unnamed.ProgressNotifier;

@RunWith(RobolectricTestRunner.class)
public class DownloadInstaServiceTest {
    /**
     * Started in setUp and shut down in tearDown, so each test gets a server with its own request
     * log.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        // The flag is static, so a test that leaves it set would change how the next test's
        // service behaves.
        DownloadInstaService.downloading = false;
        server.shutdown();
    }

    /**
     * Fills a deterministic pattern so byte-for-byte comparison catches lost or reordered data.
     * With seed 1 the bytes run 1, 32, 63 and so on, and i = 9 gives 280, which the cast wraps to
     * 24.
     */
    static byte[] bytes(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31 + seed);
        return data;
    }

    static MockResponse file(byte[] data, String type) {
        // The Content-Type header is set explicitly because the stored row's type is asserted
        // against it.
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }

    FileDownloadLink link(String path, String name, String type) {
        FileDownloadLink link = new FileDownloadLink();
        // The absolute mock-server URL. The type is an extension with its dot, such as .mp4, and
        // is appended to the name.
        link.link = server.url(path).toString();
        link.name = name;
        link.type = type;
        return link;
    }

    /** Queues the links and starts the service with the first, as HomeActivity.addToDownloadQueue does. */
    ServiceController<DownloadInstaService> startQueue(FileDownloadLink... links) {
        DownloadInstaQueues queues = DownloadInstaQueues.load(app);
        queues.addDownloadQueues(Arrays.asList(links));
        queues.save(app);
        // Only the first link travels in the intent; the service reads the rest from the saved
        // queue.
        Intent intent = new Intent(app, DownloadInstaService.class).putExtra("download_model", links[0]);
        ServiceController<DownloadInstaService> controller = Robolectric.buildService(DownloadInstaService.class, intent);
        // The system hands screens that bind to it (the In-progress tab) this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadInstaService.class), controller.get().onBind(intent));
        // Runs onCreate and then onStartCommand with flags 0 and startId 1.
        return controller.create().startCommand(0, 1);
    }

    @Test
    public void queuedLinksBecomeFilesAndRowsInOrder() throws Exception {
        // With the trampoline the whole queue runs inside startCommand, so the files and rows
        // exist as soon as startQueue returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        byte[] video = bytes(50_000, 1), photo = bytes(3_000, 2);
        server.enqueue(file(video, "video/mp4"));
        server.enqueue(file(photo, "image/jpeg"));

        ServiceController<DownloadInstaService> controller = startQueue(link("/a.mp4", "clip", ".mp4"), link("/b.jpg", "pic", ".jpg"));

        // Requests arrive in queue order.
        assertEquals("/a.mp4", server.takeRequest().getPath());
        assertEquals("/b.jpg", server.takeRequest().getPath());
        String dir = FileUtils.getDownloadDir();
        assertArrayEquals(video, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
        assertArrayEquals(photo, Files.readAllBytes(new File(dir, "pic.jpg").toPath()));
        List<DownloadItem> rows = new DownloadStorage(app).query(null, null);
        assertEquals(2, rows.size());
        // Rows come back newest first, so pic.jpg is row 0. Its type is the MIME type image/jpeg,
        // not the link's .jpg.
        assertEquals("pic.jpg", rows.get(0).getFileName());
        assertEquals("image/jpeg", rows.get(0).getType());
        assertEquals(new File(dir, "clip.mp4").getAbsolutePath(), rows.get(1).getPath());
        // The queue is empty, the service stopped itself and the downloading flag is cleared.
        assertTrue(DownloadInstaQueues.load(app).getList().isEmpty());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(DownloadInstaService.downloading);
    }

    @Test
    public void serverErrorLeavesNoRowAndTheQueueGoesOn() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        byte[] photo = bytes(3_000, 3);
        // A 500 answer for the first link. Its request is still consumed, and the second link is
        // then downloaded normally.
        server.enqueue(new MockResponse().setResponseCode(500).setHeader("Content-Type", "text/plain").setBody("error"));
        server.enqueue(file(photo, "image/jpeg"));

        startQueue(link("/gone.mp4", "gone", ".mp4"), link("/b.jpg", "pic", ".jpg"));

        List<DownloadItem> rows = new DownloadStorage(app).query(null, null);
        // The failed link leaves no row behind, while the link after it is stored.
        assertEquals(1, rows.size());
        assertEquals("pic.jpg", rows.get(0).getFileName());
        assertArrayEquals(photo, Files.readAllBytes(new File(rows.get(0).getPath()).toPath()));
        assertTrue(DownloadInstaQueues.load(app).getList().isEmpty());
    }

    @Test
    public void cutDownloadResumesWithRangeAndUnknownLengthIsReadToTheEnd() throws Exception {
        byte[] whole = bytes(200_000, 4);
        // Paths starting with /chunked get the body in 4096-byte chunks with no length, and
        // /chunked-cut also drops the connection mid-body. Other paths without Range are cut
        // mid-body. A Range request gets 206 and the bytes from its start offset on.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String range = request.getHeader("Range");
                if (request.getPath().startsWith("/chunked")) {
                    return new MockResponse().setHeader("Content-Type", "video/mp4").setChunkedBody(new Buffer().write(whole), 4096)
                            .setSocketPolicy(request.getPath().equals("/chunked-cut") ? SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY : SocketPolicy.KEEP_OPEN);
                }
                if (range == null) {
                    return file(whole, "video/mp4").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
                }
                // Parses an open-ended range; for example bytes=65536- yields 65536.
                int from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
                return file(Arrays.copyOfRange(whole, from, whole.length), "video/mp4").setResponseCode(206);
            }
        });
        // The service is only created, not started, and the fields that a running download sets
        // are filled in by hand.
        DownloadInstaService service = Robolectric.buildService(DownloadInstaService.class).create().get();
        service.outputFile = new File(FileUtils.getDownloadDir(), "cut.mp4");
        service.progressNotifier = new ProgressNotifier(service, "cut.mp4");
        DownloadInstaService.downloading = true;

        // The cut response makes writeResponse return false, and the partial bytes stay in the
        // file.
        assertFalse(service.writeResponse((HttpURLConnection) server.url("/cut").url().openConnection()));
        long partial = service.outputFile.length();
        assertTrue(partial < whole.length);
        // The second call resumes into the same file and completes it.
        assertTrue(service.writeResponse((HttpURLConnection) server.url("/cut").url().openConnection()));
        // Skips the first, Range-less request so that the next one taken is the resume.
        server.takeRequest();
        assertEquals("bytes=" + partial + "-", server.takeRequest().getHeader("Range"));
        assertArrayEquals(whole, Files.readAllBytes(service.outputFile.toPath()));

        service.outputFile = new File(FileUtils.getDownloadDir(), "chunked.mp4");
        // With no Content-Length the body is read until the stream ends.
        assertTrue(service.writeResponse((HttpURLConnection) server.url("/chunked").url().openConnection()));
        assertArrayEquals(whole, Files.readAllBytes(service.outputFile.toPath()));

        // A chunked answer cut mid-body fails in the copy: not complete, and the file is closed.
        service.outputFile = new File(FileUtils.getDownloadDir(), "chunked-cut.mp4");
        assertFalse(service.writeResponse((HttpURLConnection) server.url("/chunked-cut").url().openConnection()));
        assertTrue(service.outputFile.length() < whole.length);
        // Each entry under /proc/self/fd links to a file the process holds open. None may resolve
        // to the output file.
        for (File fd : new File("/proc/self/fd").listFiles())
            assertFalse(fd.getCanonicalPath().equals(service.outputFile.getCanonicalPath()));
        // Stops the notifier's updates so none of them keep running after the test.
        service.progressNotifier.stopProgressUpdates();
    }

    @Test
    public void progressNotificationEndsWhenTheChainFailsOrIsStoppedDuringATick() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        DownloadInstaService service = Robolectric.buildService(DownloadInstaService.class).create().get();
        service.progressNotifier = new ProgressNotifier(service, "clip.mp4");
        // Progress updates are started first, so the error has a live notification to end.
        service.progressNotifier.startProgressUpdates();
        // An error reaching the observer removes notification 77777 and stops the service.
        new DownloadObserver(service).onError(new java.io.IOException("connection reset"));
        assertNull(shadowOf(manager).getNotification(77777));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // The download thread's tick reads the file while the service stops the progress.
        CountDownLatch ticking = new CountDownLatch(1), stopped = new CountDownLatch(1);
        ProgressNotifier notifier = new ProgressNotifier(app, "clip.mp4");
        // This File's length() reports that the tick has arrived, then blocks until the stop has
        // happened, holding the tick in the middle of its read. It returns 1 of a total size of
        // 100.
        notifier.setTotalSize(new File(FileUtils.getDownloadDir(), "clip.mp4") {
            @Override
            public long length() {
                ticking.countDown();
                try {
                    stopped.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return 1;
            }
        }, 100);
        // This thread plays the download thread that runs the progress ticks.
        Thread download = new Thread(notifier::startProgressUpdates);
        download.start();
        // Order matters here: wait until the tick is inside length(), stop the updates, release
        // the tick, then join. The assertion checks that the tick finishing after the stop leaves
        // no notification behind.
        ticking.await();
        notifier.stopProgressUpdates();
        stopped.countDown();
        download.join();
        assertNull(shadowOf(manager).getNotification(77777));
    }

    @Test
    public void stopActionOfTheNotificationStopsTheRunningDownload() throws Exception {
        // Two million bytes throttled to 16,000 bytes every 100 ms take about 12.5 seconds. That
        // leaves plenty of time to stop the download midway.
        server.enqueue(file(bytes(2_000_000, 5), "video/mp4").throttleBody(16_000, 100, java.util.concurrent.TimeUnit.MILLISECONDS));
        FileDownloadLink slow = link("/slow.mp4", "slow", ".mp4");
        // No trampoline hook is set here, so the download runs on a real io thread and the test
        // has to poll.
        ServiceController<DownloadInstaService> controller = startQueue(slow);
        File out = new File(FileUtils.getDownloadDir(), "slow.mp4");
        // Waits up to 600 × 50 ms = 30 s for the first bytes to reach the file.
        for (int i = 0; i < 600 && out.length() == 0; i++) Thread.sleep(50);
        assertTrue(DownloadInstaService.downloading);

        NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(2100);
        // Sending the first action's PendingIntent starts the service with the stop_download
        // action.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent stop;
        // Skips earlier started-service intents, such as the one that started the download, until
        // the stop intent is found.
        do stop = shadowOf(app).getNextStartedService(); while (!"stop_download".equals(stop.getAction()));
        // Delivers the stop intent to the running service as startId 2.
        controller.withIntent(stop).startCommand(0, 2);
        for (int i = 0; i < 600 && !shadowOf(controller.get()).isStoppedBySelf(); i++) Thread.sleep(50);

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // The file is partial, no row was stored, and the link is still at the top of the queue
        // for a later run.
        assertTrue(out.length() < 2_000_000);
        assertTrue(new DownloadStorage(app).query(null, null).isEmpty());
        assertEquals(slow.link, DownloadInstaQueues.load(app).getTopVideo().link);
    }
}
