package com.renritor.instavideo.photosaver.share;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.data.instagram.InstaRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Supplier;

import replacement.instagram.InstagramServer;

/** Starts the Instagram replacement over a folder of posts and points the app at it. */
public class InstagramFixture {
    public final InstagramServer server;

    public InstagramFixture(File root) throws IOException {
        post(root, "TWOIMG", "id=100\nmedia=a.jpg,b.jpg\n");
        post(root, "ONEVID", "id=200\nmedia=v.mp4\ncover=a.jpg\n");
        server = new InstagramServer(root, 0);
        System.setProperty(InstaRequest.URL_SETTING, server.getUrl());
    }

    private static void post(File root, String code, String properties) throws IOException {
        File dir = new File(root, code);
        dir.mkdirs();
        Files.write(new File(dir, "post.properties").toPath(), properties.getBytes());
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

    public void stop() {
        server.stop();
        System.clearProperty(InstaRequest.URL_SETTING);
    }
}
