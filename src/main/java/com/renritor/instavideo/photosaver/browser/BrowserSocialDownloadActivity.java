/*
 * Hosts an in-app web browser that watches the resources a page loads, gathers downloadable video
 * links into a list, and lets the user download images or the found videos. onCreate reads the
 * start URL, builds the WebView through WebViewManager, wires up the draggable found-videos HUD,
 * the link list controller and the address box, asks for storage permission and registers with
 * EventBus. Page callbacks from the manager pass video URLs to onVideoFound, and setLinks
 * refreshes the HUD counter through updateVideoCountUi. Download choices end in
 * saveAndStartDownload, which stores the link in DownloadInstaQueues and starts
 * DownloadInstaService when its static downloading flag is false. Download events come back over
 * EventBus to show a popup, and pages on youtube.com are turned away by going back or loading the
 * default search page.
 */
package com.renritor.instavideo.photosaver.browser;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpNativeOptions;
import com.calrevel.channel.fan.FANNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdView;
import com.calrevel.nativead.MatrixNativeAdViewOptions;
import com.calrevel.nativead.template.TemplateStyle;
import com.app.platform.prowebview.WebViewManager;
import com.app.platform.prowebview.blockads.PrefWeb;
import com.app.platform.prowebview.config.ProWebListener;
import com.app.platform.prowebview.webview.CustomGestureDetector;
import com.app.platform.prowebview.webview.CustomWebView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.dialog.BlockedDialog;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;

import io.data.image.DownloadImage;
import io.data.model.FileDownloadLink;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DeviceListProvider;
import unnamed.ImageLoaderAdListener;
import unnamed.PermissionRequester;
import unnamed.TemplateOptions;
import unnamed.DownloadState;
import unnamed.DownloadEvent;
import unnamed.PermissionUtils;
import unnamed.PermissionCallback;
import unnamed.Analytics;
import unnamed.VideoListController;
import unnamed.Extras;
import unnamed.BrowserTapListener;
import unnamed.BrowserAdListener;
import unnamed.AppPreferences;
import unnamed.SaveLinkCallback;
import unnamed.KeyboardVisibilityListener;
import unnamed.SearchHelper;
import unnamed.KeyboardVisibilityCallback;
import unnamed.BrowserCallbacks;
import unnamed.LinkListController;
import unnamed.ViewAnimator;
import unnamed.RemoteConfig;
import unnamed.NetworkUtils;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.DownloadStorage;
import unnamed.RequestConfig;

public class BrowserSocialDownloadActivity extends BaseBrowserActivity
        implements ProWebListener, View.OnTouchListener, CustomGestureDetector.OnWebViewGesture,
        View.OnLongClickListener, BrowserCallbacks {
    /**
     * Set true in onResume and false in onPause, so other code can read it as a foreground
     * indicator without holding a reference to this activity.
     */
    public static boolean isResumed = false;

    @BindView(R.id.tv_count_found)
    public TextView tvFound;
    @BindView(R.id.iv_download_found)
    public GifImageView ivFound;
    @BindView(R.id.rv_browser_videoList)
    public RecyclerView recyclerVideo;
    @BindView(R.id.view_download_found)
    public ViewGroup videosFoundHUD;
    @BindView(R.id.layout_video_list)
    public ViewGroup viewVideoFound;
    @BindView(R.id.layout_video_empty)
    public ViewGroup viewVideoEmpty;
    @BindView(R.id.layout_btn_control_video)
    public ViewGroup viewVideoControl;
    @BindView(R.id.layout_popup_message)
    public ViewGroup layoutPopupMessage;
    @BindView(R.id.iv_checked)
    public ImageView ivDownloadIcon;
    @BindView(R.id.guideline_download_list)
    public Guideline guideline;
    @BindView(R.id.tv_name_video)
    public TextView tvNameVideo;
    @BindView(R.id.ed_searchview)
    public EditText searchView;
    @BindView(R.id.iv_icon_fav)
    public ImageView ivFav;
    @BindView(R.id.bt_browser_prev)
    public ImageView ivBrowserBack;
    @BindView(R.id.bt_browser_next)
    public ImageView ivBrowserForward;
    @BindView(R.id.iv_reload_browser)
    public ImageView ivReload;
    @BindView(R.id.layout_ad_video_found)
    public MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.webview_detail)
    public CustomWebView webView;


    /**
     * Last raw screen coordinates seen while dragging the HUD; each MOVE event measures its offset
     * from these and then overwrites them.
     */
    public float lastTouchX, lastTouchY;
    public WebViewManager webViewManager;
    public LinkListController videoListAdapter;
    public DownloadStorage videoSaver;
    public GestureDetector gestureDetector;
    /**
     * Set by any MOVE event and cleared on UP; an UP with no MOVE since the DOWN is treated as a
     * click.
     */
    public boolean touchMoved = false;
    /**
     * URL of the page on screen. It is set from the intent at start, from each page start and from
     * incoming intent data, and the address box falls back to it when left empty.
     */
    public String currentUrl;
    /**
     * Kept after requestStoragePermission so that onRequestPermissionsResult can pass the grant
     * results to the same listener.
     */
    public RequestConfig request;
    public DownloadImage downloadImage;

    /**
     * Filled from a type-1 DownloadEvent; null until then. It is also handed to the video player
     * when the play button is tapped.
     */
    public String videoName;
    public String thumbnailUrl;
    public SearchHelper searchHelper;
    public MatrixNativeAd nativeAd;

    public DownloadState downloadState = new DownloadState();

    /**
     * Static entry for collaborators that hold only the activity; it does the same as calling
     * updateVideoCountUi directly.
     */
    public static void refreshFoundVideos(BrowserSocialDownloadActivity activity) {
        activity.updateVideoCountUi();

    }

    /**
     * Puts the URL in the "mUrl" extra, which getIntentData and onNewIntent read back; a missing
     * or empty URL falls back to the default search page.
     */
    public static void loadUrl(Context context, String url) {
        Intent intent = new Intent(context, BrowserSocialDownloadActivity.class);
        intent.putExtra("mUrl", url);
        context.startActivity(intent);
    }

    /**
     * The open choice views the URL in the YouTube app when it is installed, or opens the app's
     * store page otherwise; the acknowledge choice navigates away through goBackOrHome. An
     * exception while launching is printed and swallowed, so a missing handler does not crash the
     * browser.
     */
    public final void showYoutubeBlockDialog(final WebView webView, final String url) {
        BlockedDialog dialog = new BlockedDialog(this);
        dialog.setOpenListener(() -> {
            try {
                if (NetworkUtils.isAppInstalled(this, "com.google.android.youtube")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                } else NetworkUtils.openStore(this, "com.google.android.youtube");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setIKnewListener(() -> goBackOrHome(webView));

        dialog.show();
    }

    /**
     * Opens the home screen with both the gallery extra and the from-browser extra set.
     */
    @OnClick(R.id.img_menu_download)
    public void clickMenuDownload() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(Extras.openGallery, true);
        intent.putExtra(Extras.FROM_BROWSER, true);
        startActivity(intent);
    }

    @OnClick(R.id.img_menu_home)
    public void clickMenuHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(Extras.FROM_BROWSER, true);
        startActivity(intent);
    }

    /**
     * onPageStarted refreshes both arrows again once the navigation begins loading.
     */
    @OnClick(R.id.img_menu_next)
    public void clickMenuNext() {
        updateForwardButton();
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @OnClick(R.id.img_menu_prev)
    public void clickMenuPrev() {
        updateBackButton();
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Passes videoName, which stays null until a type-1 DownloadEvent has arrived.
     */
    @OnClick(R.id.iv_play)
    public void clickOpenPlayVideo() {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("data_notify_download_completed", videoName);
        startActivity(intent);
    }

    /**
     * The image downloader and storage helper are created lazily on the first image save and
     * reused afterwards.
     */
    public void prepareImageDownload(String url) {
        if (downloadImage == null) {
            downloadImage = new DownloadImage(this, FileUtils.getDownloadDir());
        }

        if (videoSaver == null) {
            videoSaver = new DownloadStorage(this);
        }

        // Page URL and title are read here because WebView methods must be called on the UI
        // thread; the io-thread lambda below sees only these captured copies.
        String pageUrl = webView.getUrl();
        String pageTitle = webView.getTitle();
        // The file name is the page title, a hyphen and the current millisecond count, which keeps
        // repeated saves from one page apart. A null link becomes an error, so SaveLinkCallback
        // receives either a success or a failure.
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            FileDownloadLink fileDownload = linkExtractor.getDownloadOtherLink()
                    .createFileDownload(url, pageUrl , pageTitle + "-" + System.currentTimeMillis());
            if (fileDownload == null)
                emitter.onError(new Exception("null"));
            else emitter.onSuccess(fileDownload);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new SaveLinkCallback(this));

    }

    /**
     * A null or empty URL shows nothing. Otherwise a one-item dialog appears, and picking its item
     * hands the URL to prepareImageDownload.
     */
    public final void showImageMenu(final String urlImage) {
        if (TextUtils.isEmpty(urlImage)) {
            return;
        }
        String items[] = {getString(R.string.browser_download_image)};
        new AlertDialog.Builder(BrowserSocialDownloadActivity.this)
                .setItems(items, (dialog, which) -> {

                    prepareImageDownload(urlImage);
                })
                .show();
    }

    /**
     * After this call currentUrl is never empty, because a missing or empty extra falls back to
     * the search home page, so initView always has a page to load.
     */
    public final void getIntentData() {
        currentUrl = getIntent().getStringExtra("mUrl");
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "https://www.google.com";
        }
    }

    /**
     * Must run after getIntentData, because initWebView loads currentUrl. The activity is passed
     * both as the gesture callback and as the manager's listener, so gestures and page events
     * return to the overrides below.
     */
    public final void initView() {
        ProgressBar pb = findViewById(R.id.pb_progress);

        webView.setGestureDetector(new GestureDetector(this, new CustomGestureDetector(this)));
        webViewManager = new WebViewManager(this, webView, pb, this);
        webViewManager.initWebView(currentUrl);
        webView.setOnLongClickListener(this);
        setUserAgent();
    }

    /**
     * Dims the arrow to 40% opacity when there is no history to go back to, and shows it at full
     * opacity otherwise; updateForwardButton does the same for forward history.
     */
    public final void updateBackButton() {
        if (webView.canGoBack()) ivBrowserBack.setAlpha(1.0F);
        else ivBrowserBack.setAlpha(0.4F);
    }

    public final void updateForwardButton() {
        if (webView.canGoForward()) ivBrowserForward.setAlpha(1.0F);
        else ivBrowserForward.setAlpha(0.4F);
    }

    /**
     * Takes focus out of the address box and places it on the reload button, if that view is
     * bound.
     */
    public final void resetSearchFocus() {
        searchView.clearFocus();
        if (ivReload != null) {
            ivReload.requestFocus();
        }
    }

    /**
     * Every download, queue and link-count request goes through this controller, so onClickVideo
     * recreates it if it is missing.
     */
    public final void initVideoAdapter() {
        videoListAdapter = new VideoListController(this, this, recyclerVideo);
    }

    /**
     * The helper is attached before the box is filled with currentUrl, and it is released in
     * onDestroy.
     */
    public final void initSearchHelper() {
        searchHelper = new SearchHelper(this, searchView, this);
        if (searchView != null) {
            searchView.setText(currentUrl);
        }
    }

    /**
     * Touches on the HUD go to onTouch below, which feeds this tap detector and handles dragging.
     */
    public final void initHudTouch() {
        videosFoundHUD.setOnTouchListener(this);
        gestureDetector = new GestureDetector(this, new BrowserTapListener(this));
    }

    /**
     * The list is updated only when the controller exists, but the counter refresh always runs;
     * that refresh returns early by itself when there is no controller.
     */
    @Override
    public void setLinks(List<FileDownloadLink> links) {
        if (videoListAdapter != null) {
            videoListAdapter.setLinks(links);
        }
        updateVideoCountUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webViewManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is consumed in this order: first it closes the found-videos panel if it is open, then
     * the web view steps back through its history, and only when neither applies does the home
     * screen open. finish is not called on this path.
     */
    @Override
    public void onBackPressed() {
        if (viewVideoFound != null && viewVideoFound.getVisibility() == View.VISIBLE) {
            viewVideoFound.setVisibility(View.GONE);
            return;
        }

        if (webViewManager.onKeyDown(KeyEvent.KEYCODE_BACK, null)) return;

        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(Extras.FROM_BROWSER, true);
        startActivity(intent);
    }

    /**
     * Tapping the backdrop closes the panel. "Now" starts the controller's permission-checked
     * download, and "later" calls queueAll and then refreshes the counter. Both download paths
     * return early and leave the panel open when NetworkUtils.canDownload refuses.
     */
    @OnClick({R.id.layout_video_list, R.id.tv_download_video_later, R.id.tv_download_video_now})
    public void onClickVideo(View view) {
        switch (view.getId()) {
            case R.id.layout_video_list:
                viewVideoFound.setVisibility(View.GONE);
                break;
            case R.id.tv_download_video_now:
                if (!NetworkUtils.canDownload(this)) return;
                if (videoListAdapter == null) {
                    initVideoAdapter();
                }

                if (videoListAdapter.getLinkCount() > 0) {
                    videoListAdapter.checkPermissionAndDownload();
                }

                viewVideoFound.setVisibility(View.GONE);
                break;

            case R.id.tv_download_video_later:
                if (!NetworkUtils.canDownload(this)) return;
                if (videoListAdapter == null) {
                    initVideoAdapter();
                }

                if (videoListAdapter.getLinkCount() > 0) {
                    videoListAdapter.queueAll();
                }

                updateVideoCountUi();
                viewVideoFound.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Ad blocking is switched off before anything loads. Order matters here: getIntentData fills
     * currentUrl before initView loads it and before initSearchHelper displays it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PrefWeb(this).setAdBlockOn(false);
        EventBus.getDefault().register(this);

        getIntentData();
        initView();
        initHudTouch();
        initVideoAdapter();
        requestStoragePermission();
        webView.setOnLongClickListener(this);
        initSearchHelper();
        Logger.log("oncreate");


        resetSearchFocus();
        // When the keyboard hides, an address box left empty is refilled with the current URL and
        // focus moves back to the reload button, so abandoned edits do not leave the box blank.
        addLayoutListener(isKeyboardVisible -> {
            if (!isKeyboardVisible) {
                if (searchView != null) {
                    if (searchView.getText().toString().isEmpty()) {
                        searchView.setText(currentUrl);
                    }
                    searchView.clearFocus();
                }
                if (ivReload != null) {
                    ivReload.requestFocus();
                }
            }
        });

        // A data URI on the launch intent replaces the extra URL and is loaded over the page that
        // initView started.
        handleIntentData(getIntent());
        // Posts a type-10 event to every subscriber, including this activity, whose handler does
        // nothing for that type.
        EventBus.getDefault().post(new DownloadEvent(10));
    }

    /**
     * Shared by onCreate and onNewIntent; the page changes only for intents that carry a data URI.
     */
    public final void handleIntentData(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            currentUrl = data.toString();
            Logger.log("link ads " + currentUrl);
            webView.loadUrl(currentUrl);
            resetSearchFocus();
        }
    }

    /**
     * Checks the host of the URL the web view reports, not the url argument. A youtube.com host
     * shows the block dialog and navigates away behind it at once; a malformed URL is printed and
     * ignored.
     */
    public final void checkYoutubeRedirect(WebView webView, String url) {
        try {
            if (new URL(webView.getUrl()).getHost().contains("youtube.com")) {
                showYoutubeBlockDialog(webView, url);
                goBackOrHome(webView);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null view does nothing. Otherwise it steps back when there is history; with no history it
     * loads the default search page into this activity's own web view.
     */
    public final void goBackOrHome(WebView view) {
        if (view == null) {
            return;
        }
        if (view.canGoBack()) {
            view.goBack();
        } else {
            Logger.log("load instagram");
            webView.loadUrl("https://www.google.com");
        }
    }

    /**
     * KeyboardVisibilityListener watches global layout changes of the content view's first child
     * and tells the callback whether the keyboard is visible.
     */
    public final void addLayoutListener(KeyboardVisibilityCallback callback) {
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        ViewTreeObserver.OnGlobalLayoutListener listener = new KeyboardVisibilityListener(this, rootView,
                callback);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Unregisters from EventBus first, so no event reaches a half-destroyed activity, then
     * releases the web view and the search helper before the superclass call.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        webViewManager.onDestroyWeb();
        if (searchHelper != null) searchHelper.release();
        super.onDestroy();
    }

    @Override
    public void onHideActionbar() {
        appBarLayout.setExpanded(false, true);
    }

    /**
     * The address box and currentUrl are updated in a task posted to the main looper, so that
     * update runs after this callback returns. The redirect check and the arrow refreshes run
     * immediately.
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (searchView != null) searchView.setText(url);
            currentUrl = url;
        });

        checkYoutubeRedirect(webView, url);
        updateForwardButton();
        updateBackButton();
    }

    /**
     * shouldHandlePage decides which finished pages have their URL stored through
     * setUrlCookieDiscover.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        if (shouldHandlePage(url)) {
            AppPreferences.getInstance(this).setUrlCookieDiscover(url);
        }
    }

    /**
     * Falls back to the bundled logo when the page supplies no favicon.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap icon) {
        if (icon == null) ivFav.setImageResource(R.drawable.ic_google_logo);
        else ivFav.setImageBitmap(icon);
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    /**
     * linkExtractor tests each loaded resource. Video URLs from youtube.com, googlevideo.com or
     * google-analytics are skipped. A hit within 500 ms of lastVideoFoundTime is also dropped:
     * with lastVideoFoundTime at 10000 and now at 10300, the gap of 300 is under 500, so the URL
     * is ignored.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        if (linkExtractor.isVideoUrl(url)) {
            if (url.contains("youtube.com") ||
                    url.contains("googlevideo.com") || url.contains("google-analytics")) {
                return;
            }
            long now = System.currentTimeMillis();
            if (now - lastVideoFoundTime < 500) {
                return;
            }
            // A title of 100 characters or more is cut to its first 100, so a 150-character title
            // arrives as 100 characters and a 99-character one is unchanged.
            String pageTitle = view.getTitle();
            if (pageTitle != null && pageTitle.length() >= 100)
                pageTitle = pageTitle.substring(0, 100);
            onVideoFound(url, view.getUrl(), pageTitle);
        }
    }

    /**
     * Reloads leave the address box alone, while other history updates write the web view's URL
     * into it. Any navigation whose host contains youtube.com is undone through goBackOrHome.
     */
    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        try {
            if (webView != null && !isReload && searchView != null) {
                searchView.setText(webView.getUrl());
            }
            String host = new URL(webView.getUrl()).getHost();
            if (host.contains("youtube.com")) {
                goBackOrHome(webView);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when offline. Otherwise the native ad begins loading and the panel opens with
     * its guideline set by link count: 0 links gives 0.82, 1 gives 0.75, 2 gives 0.70, and 3 or
     * more give 0.6. The download controls show only when there is at least one link; the empty
     * view shows otherwise.
     */
    @OnClick(R.id.view_download_found)
    public void downloadClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) return;
        loadNativeAd();
        int videoCount = videoListAdapter.getLinkCount();
        boolean isShow = videoCount > 0;
        float guidePercent;
        if (videoCount <= 0) {
            guidePercent = 0.82f;
        } else if (videoCount == 1) {
            guidePercent = 0.75f;
        } else if (videoCount == 2) {
            guidePercent = 0.70f;
        } else {
            guidePercent = 0.6f;
        }
        guideline.setGuidelinePercent(guidePercent);

        viewVideoControl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewVideoEmpty.setVisibility(isShow ? View.GONE : View.VISIBLE);
        viewVideoFound.setVisibility(View.VISIBLE);
    }

    /**
     * Only image hits are handled: their URL opens the download menu, and returning true consumes
     * the press. On pages whose URL contains "youtube", and for every other hit type, returning
     * false leaves the long press to the web view.
     */
    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult hrt = webView.getHitTestResult();
        int type = hrt.getType();
        String currentUrl = webView.getUrl();
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            if (urlContains(currentUrl, "youtube")) return false;

            String extra = hrt.getExtra();
            showImageMenu(extra);
            return true;
        }

        return false;
    }

    /**
     * Delivered on the main thread. Type 1 supplies the name and thumbnail URL for the popup, type
     * 9 finishes this screen, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(DownloadEvent event) {
        Logger.log("event close");
        if (event == null) return;
        if (event.getType() == 1) {
            videoName = event.getVideoName();
            thumbnailUrl = event.getThumbnailUrl();
            showPopupMessage();
        } else if (event.getType() == 9) {
            finish();
        }
    }

    public final void hidePopupMessage() {
        if (layoutPopupMessage != null) {
            layoutPopupMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Data URIs are handled first. A non-empty "mUrl" extra is then loaded only when currentUrl is
     * non-empty and does not already contain it, so a current URL equal to the extra plus a query
     * string counts as already loaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        handleIntentData(intent);

        String mUrl = intent.getStringExtra("mUrl");
        if (TextUtils.isEmpty(mUrl)) return;
        if (!TextUtils.isEmpty(currentUrl)) {
            if (!currentUrl.contains(mUrl)) {
                webView.loadUrl(mUrl);
                resetSearchFocus();
            }
        }

    }

    /**
     * No toolbar is handed to the base activity; the layout's app bar is expanded and collapsed
     * through onShowActionbar and onHideActionbar instead.
     */
    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser_insta;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        webViewManager.onPauseWeb();

        // WebView.pauseTimers pauses JavaScript timers, layout and parsing for every WebView in
        // the process, not just this one.
        webView.pauseTimers();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 2000, the code requestStoragePermission uses, is routed; results are dropped
        // if request was never built.
        if (requestCode == 2000) {
            if (request != null) {
                PermissionUtils.handleResult(this, permissions, grantResults, request.getListener());
            }
        }
    }

    /**
     * Asks for external storage read and write under code 2000; PermissionCallback receives the
     * outcome through onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        request = new RequestConfig();
        request.addSources(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        request.setListener(new PermissionCallback(this));

        new PermissionRequester(request).request(this, 2000);
    }

    /**
     * There are three cases: an ad already loaded is kept, an existing ad that has not loaded is
     * reloaded, and a new ad is built only when none exists. Each network's unit ID and enable
     * switch come from remote config under the placement keys, and the ID falls back to a
     * CipherClient value. An exception before nativeAd is assigned leaves it null, so the next
     * time the panel opens the whole build is tried again.
     */
    public final void loadNativeAd() {
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            return;
        }
        if (nativeAd != null) {
            nativeAd.reload();
            return;
        }
        RemoteConfig rm = RemoteConfig.getInstance();
        try {
            AdMobNativeOptions admobOptions = new AdMobNativeOptions.Builder()
                    .setAdUnitId(rm.getAdMobId("nt_download_found", CipherClient.admob_nt_bt_download()))
                    .setEnabled(rm.isAdMobEnabled("nt_download_found_live"))
                    .setDeviceList(DeviceListProvider.getDeviceList())
                    .build();

            DfpNativeOptions dfpOptions = new DfpNativeOptions.Builder()
                    .setEnabled(rm.isDfpEnabled("nt_download_found_live"))
                    .setAdUnitId(rm.getDfpId("nt_download_found", CipherClient.dfp_nt_download_found()))
                    .setDeviceList(DeviceListProvider.getDeviceList())
                    .build();

            FANNativeOptions fanOptions = new FANNativeOptions.Builder()
                    .setEnabled(rm.isFanEnabled("nt_download_found_live"))
                    .setAdUnitId(rm.getFanId("nt_download_found", CipherClient.fan_nt_download_found()))
                    .build();

            // Text sizes and the call-to-action color for the ad template; they reach the ad
            // through viewOptions.
            TemplateOptions titleOptions = TemplateOptions.create();
            titleOptions.setTextSizeRes(R.dimen.sp20);
            TemplateOptions bodyOptions = TemplateOptions.create();
            bodyOptions.setTextSizeRes(R.dimen.sp18);
            TemplateOptions ctaOptions = TemplateOptions.create();
            ctaOptions.setColorRes(R.color.gradient_end);
            ctaOptions.setTextSizeRes(R.dimen.sp20);

            MatrixNativeAdViewOptions viewOptions = new MatrixNativeAdViewOptions.Builder(this)
                    .setTitleOptions(titleOptions)
                    .setBodyOptions(bodyOptions)
                    .setCtaOptions(ctaOptions)
                    .build();

            // The ad renders into layoutAdContainer inside the found-videos panel, and
            // BrowserAdListener receives its callbacks.
            nativeAd = new MatrixNativeAd.Builder(this)
                    .setAdMobOptions(admobOptions)
                    .setDfpOptions(dfpOptions)
                    .setFANOptions(fanOptions)
                    .setAdView(layoutAdContainer, new ImageLoaderAdListener())
                    .setTemplateStyle(TemplateStyle.INFEED_2_NEW)
                    .setTemplateOptions(viewOptions)
                    .setAdPriority(rm.getAdPriority())
                    .setAdPlacementName("video_found")
                    .setListener(new BrowserAdListener(this))
                    .build();

            nativeAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a fixed mobile WebView user-agent template with the device model, Android release and
     * build ID. An empty release becomes "7.0", which leaves the template's version as it is, and
     * an empty model keeps the template's device name. With model "M1", release "12" and build
     * "B1", the string contains "Android 12; M1 Build/B1; wv".
     */
    public final void setUserAgent() {
        final String mobile = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        if (androidVersion.length() <= 0) {
            androidVersion = "7.0";
        }

        String build = Build.ID;
        WebSettings settings = webView.getSettings();
        if (TextUtils.isEmpty(mobile)) {
            settings.setUserAgentString(("Mozilla/5.0 (Linux; Android 7.0; Nexus 5 Build/JOP40D; wv)" +
                    " AppleWebKit/537.36 " +
                    "(KHTML, like Gecko) Version/4.0 Chrome/52.0.2743 Mobile Safari/537.36")
                    .replace("7.0", androidVersion)
                    .replace("JOP40D", build));
        } else {
            settings.setUserAgentString(("Mozilla/5.0 (Linux; Android 7.0; Nexus 5 Build/JOP40D; wv)" +
                    " AppleWebKit/537.36 " +
                    "(KHTML, like Gecko) Version/4.0 Chrome/52.0.2743 Mobile Safari/537.36")
                    .replace("Nexus 5", mobile)
                    .replace("7.0", androidVersion)
                    .replace("JOP40D", build));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the foreground flag and resumes the web view through the manager, mirroring
        // onPause.
        isResumed = true;
        webViewManager.onResumeWeb();
    }

    @Override
    public void onShowActionbar() {
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The done icon shows until the thumbnail loads. The popup is animated in with the video name,
     * and a hide is scheduled on the popup view for 5 seconds later.
     */
    public final void showPopupMessage() {
        Glide.with(this)
                .load(thumbnailUrl)
                .placeholder(R.drawable.ic_done)
                .into(ivDownloadIcon);
        ViewAnimator.animateIn(layoutPopupMessage);
        tvNameVideo.setText(videoName);
        layoutPopupMessage.setVisibility(View.VISIBLE);
        layoutPopupMessage.postDelayed(this::hidePopupMessage, 5_000L);
    }

    /**
     * Needs both the controller and the HUD, and returns otherwise. A count of 0 shows the empty
     * icon and the empty view and hides the number and the controls; any positive count shows the
     * number, the found icon and the controls.
     */
    public final void updateVideoCountUi() {
        if (videoListAdapter == null || videosFoundHUD == null) return;
        int videoCount = videoListAdapter.getLinkCount();
        boolean isFound = videoCount > 0;

        tvFound.setText(String.valueOf(videoCount));
        ivFound.setImageResource(isFound ? R.drawable.ic_download_found : R.drawable.ic_download_empty);
        tvFound.setVisibility(isFound ? View.VISIBLE : View.GONE);
        viewVideoEmpty.setVisibility(isFound ? View.GONE : View.VISIBLE);
        viewVideoControl.setVisibility(isFound ? View.VISIBLE : View.GONE);
    }

    //region TOUCH EVENT
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only HUD touches are handled, and they are always consumed; touches on any other view
        // return false. Every HUD event goes to the tap detector first.
        if (view == videosFoundHUD) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!touchMoved) view.performClick();
                    touchMoved = false;
                    break;
                // Moves the HUD by the finger offset on each axis and stores the new raw position.
                // If the result touches or crosses a screen edge, that axis's step is undone: with
                // x at 10 and dx of -15, x becomes -5, which is 0 or less, so x returns to 10.
                case MotionEvent.ACTION_MOVE:
                    touchMoved = true;
                    float dx = event.getRawX() - lastTouchX;
                    videosFoundHUD.setX(videosFoundHUD.getX() + dx);
                    lastTouchX = event.getRawX();

                    float dy = event.getRawY() - lastTouchY;
                    videosFoundHUD.setY(videosFoundHUD.getY() + dy);
                    lastTouchY = event.getRawY();

                    float screenWidth = getResources().getDisplayMetrics().widthPixels;
                    float screenHeight = getResources().getDisplayMetrics().heightPixels;
                    // Undo the move when the HUD would leave the screen
                    if (videosFoundHUD.getX() + videosFoundHUD.getWidth() >= screenWidth || videosFoundHUD.getX() <= 0) {
                        videosFoundHUD.setX(videosFoundHUD.getX() - dx);
                    }

                    if (videosFoundHUD.getY() + videosFoundHUD.getHeight() >= screenHeight || videosFoundHUD.getY() <= 0) {
                        videosFoundHUD.setY(videosFoundHUD.getY() - dy);
                    }
                    break;
                default:
            }
            return true;
        }
        return false;
    }
    //endregion

    public static void downloadLink(BrowserSocialDownloadActivity activity, FileDownloadLink fileDownload) {
        // Static entry that forwards to saveAndStartDownload for collaborators holding the
        // activity.
        activity.saveAndStartDownload(fileDownload);
    }

    /**
     * A null link is ignored. The link is added to the stored queue and saved first; the service
     * is started with this link as its extra only when DownloadInstaService.downloading is false.
     */
    public final void saveAndStartDownload(final FileDownloadLink fileDownload) {
        if (fileDownload == null) {
            return;
        }

        final DownloadInstaQueues queues = DownloadInstaQueues.load(this);

        queues.addDownloadQueue(fileDownload);
        queues.save(this);

        if (!DownloadInstaService.downloading) {
            final Intent serviceIntent = new Intent(this, DownloadInstaService.class);
            serviceIntent.putExtra("download_model", fileDownload);
            startService(serviceIntent);
        }
    }

    @OnClick(R.id.iv_reload_browser)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reload_browser:
                // The cache is cleared, including disk files, before reloading, so the page is
                // fetched again instead of served from cache.
                webView.clearCache(true);
                webView.reload();
                break;
        }
    }

    @OnClick(R.id.layout_video_how_download_video)
    public void openDownloadTutorial() {
        // Logs the tutorial click, then opens onboarding through its from-browser entry.
        Analytics.getInstance().logEvent("BROWSER_CLICK_VIDEO_TUTORIAL");
        OnBoardingActivity.startFromBrowser(this);
    }

    /**
     * Interface entry that loads a URL into this screen's web view, unlike the static loadUrl,
     * which starts a new activity.
     */
    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
