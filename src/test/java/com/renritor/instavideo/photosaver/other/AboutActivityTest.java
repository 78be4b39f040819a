/*
 * Exercises the About screen: its version line and links, the update check against a local release
 * server, the rate dialog and the feedback dialog. serveRelease writes a release list to a
 * temporary JSON file, serves it through LatestReleaseServer on port 0 and puts the server's URL
 * in the latestrelease.url system property. Each update test builds the activity only after that
 * call, so its check reads the property. The check answers on another thread, so await polls while
 * running the main looper. tearDown stops any server and clears the property, so later tests start
 * without one.
 */
package com.renritor.instavideo.photosaver.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.dialog.CustomRateDialog;

import latestrelease.LatestReleaseServer;
import net.valvinex.common.internal.consent.ConsentViewerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private LatestReleaseServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        System.clearProperty("latestrelease.url");
    }

    private void serveRelease(int version) throws Exception {
        File file = File.createTempFile("releases", ".json");
        file.deleteOnExit();
        // Two entries: one for another app id, which the checks below pass over, and one for this
        // package whose version and versionName come from the argument. Version 2, for example,
        // gives versionName 2.0, newer than the app's shown 1.0.
        String json = "[{\"appId\":\"other.app\",\"version\":99},{\"appId\":\"com.renritor.instavideo.photosaver\","
                + "\"language\":\"en\",\"versionName\":\"" + version + ".0\",\"recentChangesHtml\":\"<b>Faster saving</b>\","
                + "\"updateUrl\":\"com.renritor.instavideo.photosaver\",\"version\":" + version + "}]";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = new LatestReleaseServer(file, 0);
        System.setProperty("latestrelease.url", server.getUrl());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 rounds of 50 ms, about 5 s, and returns quietly on timeout, so each
        // caller asserts the condition again afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsVersionAndOpensPrivacyPolicy() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // The shown 1.0 is the version the served entries compare against: 2 is newer, 1 is the
        // same.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.consent_tv_version)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.consent_view_rate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.consent_view_help).getVisibility());

        activity.findViewById(R.id.consent_view_privacy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsentViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("CONSENT_ACTION", -1));
    }

    @Test
    public void newerReleaseShowsUpdateButtonAndDialog() throws Exception {
        serveRelease(2);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View updateButton = activity.findViewById(R.id.consent_tv_update_btn);
        // The button appears only after the background check has answered, hence the wait.
        await(() -> updateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, updateButton.getVisibility());

        activity.findViewById(R.id.consent_view_checkupdate).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The HTML in recentChangesHtml is shown rendered, tags dropped, leaving only the plain
        // words.
        assertEquals("Faster saving", ((TextView) dialog.findViewById(R.id.tvUpdateContent)).getText().toString());

        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Updating opens a market URI for this package and closes the dialog.
        assertEquals("market://details?id=com.renritor.instavideo.photosaver", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameReleaseShowsNoUpdate() throws Exception {
        serveRelease(1);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView updateText = activity.findViewById(R.id.consent_text_update);
        // With equal versions, the update text says the app is the latest and the button stays
        // hidden.
        await(() -> updateText.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.ltrl_dialog_simple_theme_latest), updateText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.consent_tv_update_btn).getVisibility());

        activity.findViewById(R.id.consent_view_checkupdate).performClick();
        String latest = activity.getString(R.string.ltrl_dialog_simple_theme_latest);
        // A manual check on an up-to-date app answers with a toast, not a dialog. The last assert
        // accepts either no dialog at all or one that is already closed.
        await(() -> latest.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(latest, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateDialogOpensTheStore() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The dialog is built directly on the activity rather than opened from the screen.
        CustomRateDialog rateDialog = new CustomRateDialog(activity);
        rateDialog.show(true, false);
        rateDialog.view.findViewById(R.id.tv_rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renritor.instavideo.photosaver", store.getDataString());
    }

    @Test
    public void feedbackDialogClosesOnTheSecondBackPress() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The rate row opens the feedback dialog, which the activity keeps in feedbackDialog.
        activity.findViewById(R.id.consent_view_rate).performClick();
        Dialog dialog = activity.feedbackDialog.dialog;
        assertTrue(dialog.isShowing());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press keeps the dialog open and shows the not-rated toast; only the
        // second press closes it.
        dialog.dispatchKeyEvent(back);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.asr_toast_not_rate), ShadowToast.getTextOfLatestToast());
        dialog.dispatchKeyEvent(back);
        assertFalse(dialog.isShowing());
    }
}
