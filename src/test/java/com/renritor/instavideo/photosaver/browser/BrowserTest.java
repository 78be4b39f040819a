/*
 * Robolectric tests for the in-app browser against an HttpServer on a free local port. Any .html
 * path gets PAGE, and any other path gets 64 zero bytes. open() launches the browser through
 * loadUrl from a throwaway activity. The shadow WebView only records the URLs it is asked to load,
 * so host() replays the page's client callbacks from the fetched HTML. The tests then read the
 * found-video adapter, the queue that DownloadInstaQueues saved, the started services and the
 * dialogs.
 */
package com.renritor.instavideo.photosaver.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.dialog.BlockedDialog;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.sun.net.httpserver.HttpServer;

import io.data.model.FileDownloadLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The browser as the Home tab opens it, with a page served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Holds two copies of a.mp4, one image, a b.mp4 with a query string, and a script whose src
     * also ends in .mp4. Only a.mp4 and b.mp4?dl=1 are expected in the found list.
     */
    public static final String PAGE = "<html><head><title>Clips</title>"
            + "<script src=\"https://www.google-analytics.com/collect/v.mp4\"></script></head><body>"
            + "<video src=\"/media/a.mp4\"></video><video src=\"/media/a.mp4\"></video>"
            + "<img src=\"/media/p.jpg\"><video src=\"/media/b.mp4?dl=1\"></video></body></html>";

    public HttpServer server;
    public String base;
    public Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".html")
                    ? PAGE.getBytes(StandardCharsets.UTF_8) : new byte[64];
            // The length is sent up front, so responses are not chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Stops at once without waiting for open exchanges.
        server.stop(0);
    }

    /** Opens the browser the way the Home tab's site grid does, at url. */
    public BrowserSocialDownloadActivity open(String url) {
        // A plain activity is enough as the launching context. loadUrl starts the browser, and the
        // intent is picked up from this activity's shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserSocialDownloadActivity.loadUrl(home, url);
        Intent intent = shadowOf(home).getNextStartedActivity();
        BrowserSocialDownloadActivity activity = Robolectric.buildActivity(BrowserSocialDownloadActivity.class, intent).setup().get();
        // Runs the work that setup posts, including the first loadUrl on the web view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The web view's host part: the page's callbacks as a WebView gives them, with onLoadResource
     * for each resource the served page names, 600 ms apart (the found list drops videos that
     * come within 500 ms of the last one).
     */
    public void host(WebView webView, String url) throws Exception {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Finds every src attribute in document order: the script, a.mp4 twice, the image, then
        // b.mp4?dl=1.
        Matcher m = Pattern.compile("src=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            // Resolves each src against the page URL, so /media/a.mp4 becomes base + /media/a.mp4.
            client.onLoadResource(webView, new URL(new URL(url), m.group(1)).toString());
            Thread.sleep(600);
        }
        client.onPageFinished(webView, url);
        // onPageFinished posts UI updates such as the address text, so the looper is drained here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click through the view binding; its debounce lets the next click in after the looper runs. */
    public void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public List<String> links(List<FileDownloadLink> list) {
        List<String> links = new ArrayList<>();
        // Reduces the rows to their URLs so whole lists can be compared with assertEquals.
        for (FileDownloadLink link : list) links.add(link.link);
        return links;
    }

    @Test
    public void pageMediaAreFoundAndDownloadNowQueuesThemAndStartsTheService() throws Exception {
        BrowserSocialDownloadActivity activity = open(base + "/page.html");
        // The browser asks the web view to load the URL from the intent.
        assertEquals(base + "/page.html", shadowOf(activity.webView).getLastLoadedUrl());

        host(activity.webView, base + "/page.html");
        // After the page finishes, the address box shows the page URL.
        assertEquals(base + "/page.html", activity.searchView.getText().toString());
        // Each .mp4 once; the repeat, the analytics script and the image are not listed.
        List<String> expected = new ArrayList<>();
        expected.add(base + "/media/a.mp4");
        expected.add(base + "/media/b.mp4?dl=1");
        // Links are listed in the order they were first seen.
        assertEquals(expected, links(activity.videoListAdapter.links));
        // The found counter shows how many distinct links are listed.
        assertEquals("2", activity.tvFound.getText().toString());

        click(activity.videosFoundHUD);
        assertEquals(View.VISIBLE, activity.viewVideoFound.getVisibility());
        // With the panel's ad loaded, the found rows and both buttons stay in view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Advancing the looper by a second gives the panel's ad time to load before its layout is
        // measured.
        assertTrue(activity.nativeAd.isAdLoaded());
        assertTrue(activity.recyclerVideo.getChildCount() > 0);
        View now = activity.findViewById(R.id.tv_download_video_now);
        int[] at = new int[2];
        now.getLocationInWindow(at);
        // The download-now button's bottom edge must lie inside the panel, so the ad has not
        // pushed it out of view.
        assertTrue(now.isShown() && at[1] + now.getHeight() <= activity.viewVideoFound.getHeight());
        click(now);

        // Download now saves the listed links to the queue in the same order.
        assertEquals(expected, links(DownloadInstaQueues.load(activity).getList()));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadInstaService.class.getName(), service.getComponent().getClassName());
        // The list is cleared and the panel closed once the links are queued.
        assertEquals(0, activity.videoListAdapter.getLinkCount());
        assertEquals(View.GONE, activity.viewVideoFound.getVisibility());
    }

    @Test
    public void aVideoLoadedBeforeThePageHasATitleIsListed() {
        BrowserSocialDownloadActivity activity = open(base + "/page.html");
        // Called on a new WebView before any onPageStarted or onPageFinished, so the page has no
        // title yet and the link must still be listed.
        activity.webView.getWebViewClient().onLoadResource(new WebView(activity), base + "/a.mp4");
        assertEquals(base + "/a.mp4", activity.videoListAdapter.links.get(0).link);
    }

    @Test
    public void laterQueuesOnlyAndDeletingARowKeepsTheOthers() throws Exception {
        BrowserSocialDownloadActivity activity = open(base + "/page.html");
        for (String name : new String[]{"a", "b", "c"}) {
            // Three videos are reported 600 ms apart so that none of them is dropped as a repeat.
            activity.webView.getWebViewClient().onLoadResource(activity.webView, base + "/" + name + ".mp4");
            Thread.sleep(600);
        }
        click(activity.videosFoundHUD);
        // The RecyclerView needs a layout before getChildAt returns any row views.
        activity.recyclerVideo.measure(0, 0);
        activity.recyclerVideo.layout(0, 0, 1000, 1000);
        // Expand the first row, then delete it: the row that moves up stays collapsed.
        activity.recyclerVideo.getChildAt(0).performClick();
        activity.recyclerVideo.getChildAt(0).findViewById(R.id.tv_delete_item).performClick();
        List<String> left = links(activity.videoListAdapter.links);
        assertEquals(2, left.size());
        // b.mp4 moved up to the first row, and only a.mp4 was removed.
        assertEquals(base + "/b.mp4", left.get(0));
        assertTrue(!activity.videoListAdapter.links.get(0).expanded);
        // The counter follows the deletion: 3 found became 2.
        assertEquals("2", activity.tvFound.getText().toString());

        // Download later saves the queue without starting the download service.
        click(activity.findViewById(R.id.tv_download_video_later));
        assertEquals(left, links(DownloadInstaQueues.load(activity).getList()));
        assertNull(shadowOf(app).getNextStartedService());
        // The found counter hides once its links have been queued.
        assertEquals(View.GONE, activity.tvFound.getVisibility());
    }

    @Test
    public void youtubePageShowsTheBlockedDialog() {
        BrowserSocialDownloadActivity activity = open(base + "/page.html");
        String url = "https://www.youtube.com/watch?v=x";
        activity.searchView.setText(url);
        // Pressing GO in the address box loads the typed URL.
        activity.searchView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        // The blocked dialog is raised when a YouTube page starts loading.
        activity.webView.getWebViewClient().onPageStarted(activity.webView, url, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BlockedDialog);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_youtube_dialog));
    }
}
