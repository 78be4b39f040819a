/*
 * Callbacks the web view clients use to drive the hosting screen. MyWebViewClient forwards page
 * start, finish, resource loads and history updates. MyWebChromeClient forwards progress, title
 * and icon, and swaps between the web view and the full-screen video container.
 */
package com.app.platform.prowebview.config;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * What MyWebViewClient and MyWebChromeClient call back on: the page's progress, title and
 * resources, and the full-screen video view.
 */
public interface IWebPageView {
    void setTitle(String title);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void startProgress(int newProgress);

    void hindProgressBar();

    void showVideoFullView();

    void hindVideoFullView();

    void showWebView();

    void hindWebView();

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onPageFinished(WebView view, String url);

    void onLoadResource(WebView view, String url);

    /**
     * Receives the page's video view. MyWebChromeClient calls it after hindWebView and before
     * showVideoFullView.
     */
    void fullViewAddView(View view);

    ViewGroup getVideoFullView();

    void onResumeWeb();

    void onPauseWeb();

    void onDestroyWeb();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
