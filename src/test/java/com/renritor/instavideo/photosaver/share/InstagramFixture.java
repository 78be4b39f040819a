/*
 * Writes two posts to disk, then starts the server, so the posts exist before it serves them. The
 * URL goes into InstaRequest's setting property, and stop clears it again, so each test that
 * builds a fixture must stop it in teardown. waitFor and runDownloads drive the Robolectric main
 * looper while background threads do the work.
 */
package com.renritor.instavideo.photosaver.share;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renritor.instavideo.photosaver.download.DownloadInstaService;

import io.data.instagram.InstaRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import replacement.instagram.InstagramServer;

/** Starts the Instagram replacement over a folder of posts and points the app at it. */
public class InstagramFixture {
    public final InstagramServer server;

    public InstagramFixture(File root) throws IOException {
        // TWOIMG has id 100 and two images; ONEVID has id 200, one video and a cover.
        post(root, "TWOIMG", "id=100\nmedia=a.jpg,b.jpg\n");
        post(root, "ONEVID", "id=200\nmedia=v.mp4\ncover=a.jpg\n");
        server = new InstagramServer(root, 0);
        System.setProperty(InstaRequest.URL_SETTING, server.getUrl());
    }

    private static void post(File root, String code, String properties) throws IOException {
        File dir = new File(root, code);
        dir.mkdirs();
        Files.write(new File(dir, "post.properties").toPath(), properties.getBytes());
        // Every post folder gets all three files whatever its properties list. Each file holds its
        // post code plus its file name, so TWOIMG/a.jpg contains TWOIMGa.jpg, which the download
        // tests compare against.
        for (String name : new String[]{"a.jpg", "b.jpg", "v.mp4"}) {
            Files.write(new File(dir, name).toPath(), (code + name).getBytes());
        }
    }

    /** Runs the main looper until done gives a value (io threads answer meanwhile), or the time is up. */
    public static <T> T waitFor(Supplier<T> done, long millis) {
        long end = System.currentTimeMillis() + millis;
        T value;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            value = done.get();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        } while ((value == null || Boolean.FALSE.equals(value)) && System.currentTimeMillis() < end);
        return value;
    }

    /** Runs the download service that was started to its end, and takes in its last events, so that none outlives the test. */
    public static void runDownloads(Intent start) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ServiceController<DownloadInstaService> service = Robolectric.buildService(DownloadInstaService.class, start);
        // Binding is routed to this instance, so app code that binds the service reaches the one
        // running the downloads.
        shadowOf(app).setComponentNameAndServiceForBindService(start.getComponent(), service.get().onBind(start));
        service.create().startCommand(0, 1);
        // The service stops itself when its queue is done; the wait allows at most 5 s.
        assertTrue(InstagramFixture.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 5000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        server.stop();
        System.clearProperty(InstaRequest.URL_SETTING);
    }
}
