package com.app.platform.prowebview.config;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Page events that WebViewManager relays from its clients to the screen that hosts the web view.
 */
public interface ProWebListener {
    void onReceivedTitle(String title);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onLoadResource(WebView view, String url);

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);
}
