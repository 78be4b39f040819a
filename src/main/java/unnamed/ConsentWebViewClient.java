/*
 * Maps WebView page events onto two panels of ConsentViewerActivity, reached through its static
 * accessors. A page start shows the loading panel and a finish hides it. An offline main-frame
 * error swaps in the retry panel, and an SSL error is put to the user.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.valvinex.common.internal.consent.ConsentViewerActivity;

/**
 * The document viewer's page client: the loading panel while a page loads, the retry panel when it
 * fails without a network, and a proceed/cancel question on an SSL error.
 */
public class ConsentWebViewClient extends WebViewClient {
    public final ConsentViewerActivity activity;

    public ConsentWebViewClient(ConsentViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ConsentViewerActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ConsentViewerActivity.getLoadingLayout(activity).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed subresources such as images, and errors while a network is present, leave the
        // panels unchanged. The page keeps whatever it managed to load.
        if (request.isForMainFrame() && !ConsentViewerActivity.hasNetwork(activity)) {
            ConsentViewerActivity.getLoadingLayout(activity).setVisibility(View.GONE);
            ConsentViewerActivity.getRetryLayout(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The WebView holds the load until the handler is told to proceed or cancel. That is why
        // the handler is passed to both button listeners.
        new AlertDialog.Builder(activity)
                .setMessage(com.renritor.instavideo.photosaver.R.string.consent_ssl_error)
                .setPositiveButton(android.R.string.ok, new SslProceedListener(this, handler))
                .setNegativeButton(android.R.string.cancel, new SslCancelListener(this, handler))
                .show();
    }
}
