/*
 * Owns one WebView for its host activity. initWebView configures the settings, installs the chrome
 * and view clients and loads the first URL, and the clients report back through the IWebPageView
 * methods here. Those calls either drive the progress bar and the fullscreen-video container or
 * are passed on to the ProWebListener. The host forwards lifecycle, back-key and activity-result
 * events. onDestroyWeb releases the WebView and clears the field, after which the null-checked
 * methods return without effect.
 */
package com.app.platform.prowebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.app.platform.prowebview.config.FullscreenHolder;
import com.app.platform.prowebview.config.IWebPageView;
import com.app.platform.prowebview.config.MyWebChromeClient;
import com.app.platform.prowebview.config.MyWebViewClient;
import com.app.platform.prowebview.config.ProWebListener;
import com.app.platform.prowebview.utils.CheckNetwork;

public class WebViewManager implements IWebPageView {
    public WebView webView;
    public ProgressBar mProgressBar;
    public Activity mActivity;
    public MyWebChromeClient mWebChromeClient;
    /**
     * Null until fullViewAddView creates it; showVideoFullView and hindVideoFullView use it
     * directly.
     */
    public FrameLayout videoFullView;
    /**
     * setTitle, onPageStarted, doUpdateVisitedHistory and onReceivedIcon skip the call when this
     * is null.
     */
    public ProWebListener listener;

    public WebViewManager(@NonNull Activity activity, @NonNull WebView webView, @NonNull ProgressBar progressBar, ProWebListener listener) {
        this.mActivity = activity;
        this.webView = webView;
        this.mProgressBar = progressBar;
        this.listener = listener;
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView(String url) {
        // The bar is shown up front; startProgress hides it again when progress reaches 100.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }


        //WEBVIEW SETTINGS
        WebSettings setting = webView.getSettings();
        setting.setLoadWithOverviewMode(false);
        //储存表格数据
        setting.setSaveFormData(true);
        setting.setSupportZoom(true);//是否可以缩放
        setting.setBuiltInZoomControls(true);//显示放大缩小
        //隐藏原生的缩放控件
        setting.setDisplayZoomControls(false);
        // 启动应用缓存
        setting.setAppCacheEnabled(true);
        setting.setDatabaseEnabled(true);

        //网络判断
        if (CheckNetwork.isNetworkConnected(mActivity)) {
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //无网情况下去加载缓存
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        setting.setUseWideViewPort(true);
        // A wide viewport with initial scale 100 renders the page at 100% instead of zooming out
        // to fit, in line with setLoadWithOverviewMode(false) above.
        webView.setInitialScale(100);
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setDomStorageEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting
            // exists only from Lollipop on.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Text zoom is fixed at 100, so the system font-size setting does not rescale page text.
        setting.setTextZoom(100);

        // The chrome client is kept in a field because onKeyDown, hideCustomView and
        // onActivityResult call it later; both clients are set before loadUrl, so the first load's
        // callbacks already reach this manager.
        mWebChromeClient = new MyWebChromeClient(mActivity, this);
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(new MyWebViewClient(mActivity, this, url));
        webView.loadUrl(url);
    }


    /**
     * 加载url
     */
    public void loadUrl(String url) {
        // Does nothing once onDestroyWeb has cleared webView.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }


    @Override
    public void setTitle(String title) {
        if (listener != null)
            listener.onReceivedTitle(title);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (listener != null)
            listener.onPageStarted(view, url, favicon);
    }

    @Override
    public void startProgress(int newProgress) {
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(newProgress);

        // Example: a call with 40 leaves the bar visible at 40; a call with 100 sets the value and
        // then hides the bar, so the next load's first progress call shows it again.
        if (newProgress == 100) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void hindProgressBar() {
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showVideoFullView() {
        // Relies on fullViewAddView having created videoFullView.
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        // INVISIBLE rather than GONE keeps the WebView's layout space.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (listener != null)
            listener.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (listener != null)
            listener.onReceivedIcon(view, icon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        listener.onLoadResource(view, url);
    }

    /**
     * 设置添加view
     */
    @Override
    public void fullViewAddView(View view) {
        // The given view is wrapped in a FullscreenHolder and laid over the whole window by adding
        // the holder to the decor view; each call creates a new holder and replaces the field.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        videoFullView = new FullscreenHolder(mActivity);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }


    /**
     * 获取视频全屏加载视频的View
     */
    @Override
    public ViewGroup getVideoFullView() {
        return videoFullView;
    }

    /**
     * 隐藏全屏视频View
     */
    public void hideCustomView() {
        // The chrome client's hide path runs first, and then the orientation is forced back to
        // portrait.
        mWebChromeClient.onHideCustomView();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 恢复webview
     */
    @Override
    public void onResumeWeb() {
        if (webView == null) {
            return;
        }

        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * 暂停webview
     */
    @Override
    public void onPauseWeb() {
        if (webView == null) {
            return;
        }

        webView.onPause();
        webView.pauseTimers();
    }

    /**
     * 销毁webview
     */
    @Override
    public void onDestroyWeb() {
        // Empties the fullscreen holder if one was ever created.
        if (videoFullView != null) {
            videoFullView.removeAllViews();
        }

        if (webView != null) {

            // The WebView is detached from its parent before destroy, as WebView.destroy expects.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            // Loading an empty document and then stopping replaces the current page, so its
            // scripts and media end before the clients are unset and destroy runs.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            // Clearing the field turns the null checks in loadUrl, onResumeWeb and onPauseWeb into
            // early returns.
            webView = null;
        }
    }

    /**
     * 回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: leave fullscreen video, else step back in history, else finish
        // the activity; the finish case and every other key return false, so the event is reported
        // as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebChromeClient.inCustomView()) {
                hideCustomView();

                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                mActivity.finish();
            }
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request codes come from MyWebChromeClient, and each routes to its own upload
        // callback; any other request code is ignored.
        if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE) {
            mWebChromeClient.mUploadMessage(intent, resultCode);
        } else if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            mWebChromeClient.mUploadMessageForAndroid5(intent, resultCode);
        }
    }

    /**
     * 加载JS
     **/
    private void loadCallJS() {
        // Calls the page functions javacalljs and javacalljswithargs through javascript: URLs;
        // they run only if the loaded page defines them.
        webView.loadUrl("javascript:javacalljs()");
        webView.loadUrl("javascript:javacalljswithargs('androidData passed to the web page, there is a parameter')");
    }

    /**
     * js调用本地点击图片的方法
     */
    private void loadImageClickJS() {
        // Sets an onclick on every img element that passes its src to
        // window.injectedObject.imageClick; that object has to exist on the page for a click to
        // reach Java.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.imageClick(this.getAttribute(\"src\"));}}})()");
    }

    /***
     * js调用本地点击某个话题的方法
     */
    private void loadTextClickJS() {
        // The same pattern for li elements, passing their type and item_pk attributes to
        // window.injectedObject.textClick.
        String javascript = "javascript:(function(){var objs =document.getElementsByTagName(\"li\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function()" +
                "{window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));}}})()";
        webView.loadUrl(javascript);
    }

    private boolean handleLongImage() {
        // Only image hits (IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE) open the menu and return true, so
        // the long press is consumed; other hits return false.
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        //如果是图片类型或者是带有图片链接的类型
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 弹出保存图片的对话框
            new AlertDialog.Builder(mActivity).setItems(new String[]{"View larger image", "Save image to album"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //获取图片的路径
                    String picUrl = hitTestResult.getExtra();
                    Log.e("picUrl", picUrl);
                }
            }).show();
            return true;
        }
        return false;
    }
}
