/*
 * Hosts a full-screen web page. Callers start it through loadUrl with a URL and a title as intent
 * extras, and onCreate reads them, binds the views and hands the WebView to a WebViewManager,
 * which does the loading. Lifecycle, back-key and activity-result events are forwarded to that
 * manager. The manager calls back through ProWebListener to set the heading text, and gesture
 * callbacks from CustomGestureDetector expand or collapse the app bar.
 */
package com.app.platform.prowebview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.platform.prowebview.blockads.PrefWeb;
import com.app.platform.prowebview.config.ProWebListener;
import com.app.platform.prowebview.webview.CustomGestureDetector;
import com.app.platform.prowebview.webview.CustomWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.renritor.instavideo.photosaver.R;

public class ProWebViewActivity extends AppCompatActivity implements ProWebListener, CustomGestureDetector.OnWebViewGesture {
    public ImageView ivBlockAds;
    /**
     * Created in initView; the lifecycle, key and result overrides all dereference it, so they
     * depend on onCreate having run initView first.
     */
    public WebViewManager proWebview;
    public String mUrl;
    public String mTitle;
    public TextView tvGunTitle;
    public AppBarLayout appBarLayout;
    public Toolbar mTitleToolBar;

    /**
     * 获取启动该aty的相关数据
     ***/
    private void getIntentData() {
        // Both extras are written by the loadUrl helpers below; when the activity is started
        // another way, getStringExtra returns null for a missing key, and mUrl goes unchanged to
        // WebViewManager.initWebView.
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("mUrl");
        mTitle = intent.getStringExtra("mTitle");
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // mTitleToolBar is assigned in initView, so this method must run after it, as onCreate
        // orders it.
        setSupportActionBar(mTitleToolBar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayHomeAsUpEnabled(true);
        //取消显示默认标题
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }

    /**
     * 初始化webview
     */
    private void initView() {
        ProgressBar progressBar = findViewById(R.id.pb_progress);
        CustomWebView webView = findViewById(R.id.webview_detail);
        ivBlockAds = findViewById(R.id.iv_block_ads);
        appBarLayout = findViewById(R.id.appbar);
        tvGunTitle = findViewById(R.id.tv_web_title);
        mTitleToolBar = findViewById(R.id.title_tool_bar);

        // The activity is the OnWebViewGesture receiver, so the detector's show and hide callbacks
        // land in onShowActionbar and onHideActionbar below.
        GestureDetector webViewGesture = new GestureDetector(this, new CustomGestureDetector(this));
        webView.setGestureDetector(webViewGesture);

        // The click listener captures this same PrefWeb instance, so the icon and the stored flag
        // are always read from one object.
        PrefWeb prefWeb = new PrefWeb(this);
        setIvBlockAds(prefWeb);

        // Each tap flips the stored ad-block flag, redraws the icon to match and reloads, so the
        // page is fetched again under the flipped setting.
        ivBlockAds.setOnClickListener((v) -> {
            prefWeb.setAdBlockOn(!prefWeb.isAdBlockOn());
            setIvBlockAds(prefWeb);
            webView.reload();
        });

        //init webView
        proWebview = new WebViewManager(this, webView, progressBar, this);
        proWebview.initWebView(mUrl);
        // Sets the activity title only; initToolBar hides the toolbar's default title, so the
        // visible heading in tvGunTitle is filled by onReceivedTitle.
        setTitle(mTitle);
    }

    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, ProWebViewActivity.class);
        intent.putExtra("mUrl", url);
        // A null title is replaced by a fixed placeholder, so mTitle is never null when the
        // activity is started this way.
        intent.putExtra("mTitle", title == null ? "Loading..." : title);
        context.startActivity(intent);
    }

    public static void loadUrl(Context context, String url) {
        Intent intent = new Intent(context, ProWebViewActivity.class);
        intent.putExtra("mUrl", url);
        intent.putExtra("mTitle", "Details");
        context.startActivity(intent);
    }

    private void setIvBlockAds(PrefWeb prefWeb) {
        // The icon follows the current flag: ic_web_block_ads while blocking is on, ic_web_ads
        // while it is off.
        ivBlockAds.setImageResource(prefWeb.isAdBlockOn() ? R.drawable.ic_web_block_ads : R.drawable.ic_web_ads);
    }

    // Activity回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that file-chooser results reach the WebViewManager, which matches them by
        // request code.
        proWebview.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor();
        setContentView(R.layout.activity_pro_web);
        // getIntentData must come before initView, which passes mUrl to the WebView, and both need
        // setContentView to have inflated the layout first.
        getIntentData();
        initView();
        initToolBar();
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy; afterwards the manager's webView
        // reference is null.
        proWebview.onDestroyWeb();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manager decides everything: back closes fullscreen video, goes back in history, or
        // finishes the activity; other keys return false without reaching super.
        return proWebview.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back action.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses this WebView and also the JavaScript timers, which WebView applies to every
        // WebView in the process.
        proWebview.onPauseWeb();
    }

    @Override
    public void onReceivedTitle(String title) {
        // Receives the page titles forwarded by WebViewManager.setTitle.
        tvGunTitle.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        proWebview.onResumeWeb();
    }


    /**
     * The page, icon, resource and history callbacks are accepted here and ignored.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onShowActionbar() {
        // Animated expand, triggered by the gesture detector's show callback.
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void onHideActionbar() {
        appBarLayout.setExpanded(false, true);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {

    }

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }


    public void setStatusbarColor() {
        try {
            // The status bar colour APIs exist only from Lollipop on; older devices keep the
            // default colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.color_web_statusbar));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

}
