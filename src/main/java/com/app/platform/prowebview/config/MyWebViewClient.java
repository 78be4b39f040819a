/*
 * Forwards the page lifecycle of one web view to an IWebPageView after the base WebViewClient
 * handling runs: start, finish, each loaded resource and each history update. URL loading is not
 * overridden, so links open inside the same web view.
 */
package com.app.platform.prowebview.config;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Relays the page events of one web view to its IWebPageView. Pages load in the web view itself.
 */
public class MyWebViewClient extends WebViewClient {
    public final Activity mActivity;
    public final IWebPageView mIWebPageView;
    public final String mUrl;

    public MyWebViewClient(Activity activity, IWebPageView webPageView, String url) {
        this.mActivity = activity;
        this.mIWebPageView = webPageView;
        this.mUrl = url;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mIWebPageView.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mIWebPageView.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        mIWebPageView.onLoadResource(view, url);
    }

    /**
     * isReload tells a reload of the current entry apart from a new navigation, and is passed on
     * unchanged.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        mIWebPageView.doUpdateVisitedHistory(view, url, isReload);
    }
}
