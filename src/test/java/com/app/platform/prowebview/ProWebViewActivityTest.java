/*
 * Starts ProWebViewActivity from an intent and drives its WebView through Robolectric's shadow. It
 * calls the chrome client's callbacks by hand and checks the toolbar title, the progress bar, the
 * block-ads toggle and back handling. Every step runs on one activity.
 */
package com.app.platform.prowebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.app.platform.prowebview.blockads.PrefWeb;
import com.renritor.instavideo.photosaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ProWebViewActivityTest {

    @Test
    public void opensThePageAndShowsItsTitleAndProgress() {
        Application app = RuntimeEnvironment.getApplication();
        // NEW_TASK is set because the intent is built from the application context, not from an
        // activity.
        Intent start = new Intent(app, ProWebViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras are read by the keys mUrl and mTitle; the loaded URL must match mUrl exactly.
        start.putExtra("mUrl", "http://127.0.0.1/page.html");
        start.putExtra("mTitle", "Page");
        ActivityController<ProWebViewActivity> controller = Robolectric.buildActivity(ProWebViewActivity.class, start).setup();
        ProWebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webview_detail);
        ShadowWebView shadow = shadowOf(webView);
        // The shadow records the last URL given to loadUrl, showing that the page was opened from
        // the extra.
        assertEquals("http://127.0.0.1/page.html", shadow.getLastLoadedUrl());

        // The web view's own callbacks: title, then progress up to 100 hides the bar.
        shadow.getWebChromeClient().onReceivedTitle(webView, "Loaded title");
        // The received title replaces the one passed in the intent.
        assertEquals("Loaded title", activity.tvGunTitle.getText().toString());
        // The title has room in the toolbar, before the block-ads button.
        shadowOf(Looper.getMainLooper()).idle();
        // The title must have a positive width and end at or before the left edge of the block-ads
        // button.
        assertTrue(activity.tvGunTitle.getWidth() > 0 && activity.tvGunTitle.getRight() <= activity.ivBlockAds.getLeft());
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        // Partial progress keeps the bar shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_progress).getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.pb_progress).getVisibility());

        // The block-ads button flips the stored flag and reloads the page.
        activity.ivBlockAds.performClick();
        // The flag starts off, so one click turns it on and writes it where a new PrefWeb reads
        // it.
        assertTrue(new PrefWeb(activity).isAdBlockOn());
        // Exactly one reload, so the click reloads once.
        assertEquals(1, shadow.getReloadInvocations());

        // Back with no history closes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // With no history to go back through, back finishes the activity instead of navigating the
        // page.
        assertTrue(activity.isFinishing());
    }
}
