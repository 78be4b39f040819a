package com.renritor.instavideo.photosaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see the README), kept out of the test run by its name: under Robolectric the
 * Application comes from the manifest, the MAIN/LAUNCHER activity is started and the main looper runs
 * for some seconds of simulated time, following each activity the app starts. Each screen reached is
 * printed (class and texts) and drawn to target/start-N-Class.png. The user's part is given by
 * properties: start.tap, the view ids tapped when shown (default the splash's accept button), and
 * start.launches, how often the launcher is opened (2: the later run, after the onboarding).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    public int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("start.tap", "obs_view_accept_policy").split(",")));
        int launches = Integer.getInteger("start.launches", 1);
        int seconds = Integer.getInteger("start.seconds", 8);
        System.out.println("Application: " + app.getClass().getName());
        for (int launch = 1; launch <= launches; launch++) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = open(intent);
            for (int step = 0; step < seconds * 2; step++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                for (String tap : taps) {
                    int id = app.getResources().getIdentifier(tap.trim(), "id", app.getPackageName());
                    View view = id == 0 ? null : current.findViewById(id);
                    if (view != null && view.isShown()) {
                        System.out.println("tap " + tap);
                        view.performClick();
                    }
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    // a system screen, such as the permission request: the host's part, not the app's
                    System.out.println("system: " + next.getAction());
                } else if (next != null) {
                    current = open(next);
                }
            }
        }
    }

    public Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printTexts(root);
        screens++;
        File png = new File("target", "start-" + screens + "-" + type.getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png);
        return activity;
    }

    public void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
