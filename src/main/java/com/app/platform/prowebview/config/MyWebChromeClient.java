/*
 * Bridges a web view's chrome events to an Activity and an IWebPageView. Progress, title and icon
 * go straight through. A full-screen video moves into the full view container with the screen in
 * landscape. File requests open an image picker. The picker's result does not come back here on
 * its own: the host must pass its onActivityResult data to mUploadMessage or
 * mUploadMessageForAndroid5 by request code, and each delivers the result once and clears its
 * stored callback.
 */
package com.app.platform.prowebview.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Relays progress, title and icon to the IWebPageView, shows page videos full screen and hands
 * file-chooser results back to the page.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * Request codes that tell the host which stored callback a picker result belongs to: 1 for the
     * single-Uri callback, 2 for the array callback.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    public final Activity mActivity;
    public final IWebPageView mIWebPageView;
    public View mCustomView;
    public CustomViewCallback mCustomViewCallback;
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public MyWebChromeClient(Activity activity, IWebPageView webPageView) {
        this.mActivity = activity;
        this.mIWebPageView = webPageView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time. A second request is dismissed at once through its own
        // callback, and the current view stays.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The web view is hidden and the video view added before showVideoFullView, so the
        // container is already filled when it becomes visible.
        mIWebPageView.hindWebView();
        mIWebPageView.fullViewAddView(view);
        mCustomView = view;
        mCustomViewCallback = callback;
        mIWebPageView.showVideoFullView();
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        // The container may be null. In that case only the state is reset and the page is told the
        // view is hidden.
        if (mIWebPageView.getVideoFullView() != null) {
            mIWebPageView.getVideoFullView().removeView(mCustomView);
        }
        // Cleared before the callbacks, so inCustomView already reports false when showWebView
        // runs.
        mCustomView = null;
        mIWebPageView.hindVideoFullView();
        mCustomViewCallback.onCustomViewHidden();
        mIWebPageView.showWebView();
    }

    /**
     * True from onShowCustomView until onHideCustomView.
     */
    public boolean inCustomView() {
        return mCustomView != null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        mIWebPageView.startProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        mIWebPageView.setTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        mIWebPageView.onReceivedIcon(view, icon);
    }

    /** Called by web views before Android 5. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Kept until the host passes the result to mUploadMessage. A second call before then
        // replaces it, and the first callback never gets a value.
        mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, null), FILECHOOSER_RESULTCODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, null), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        // Returning true tells the web view the request is handled here, so it waits for
        // filePathCallback instead of cancelling it.
        return true;
    }

    public void mUploadMessage(Intent intent, int resultCode) {
        if (mUploadMessage == null) {
            return;
        }
        // A cancelled pick or missing data gives null, which the page reads as no file chosen.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    public void mUploadMessageForAndroid5(Intent intent, int resultCode) {
        if (mUploadMessageForAndroid5 == null) {
            return;
        }
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        // The array callback gets an empty array on cancel or missing data, and a one-element
        // array otherwise. Clearing the field means each result is delivered only once.
        mUploadMessageForAndroid5.onReceiveValue(result == null ? new Uri[]{} : new Uri[]{result});
        mUploadMessageForAndroid5 = null;
    }
}
