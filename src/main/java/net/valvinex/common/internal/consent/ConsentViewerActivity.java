/*
 * Displays either the terms of service or the privacy policy in a WebView, chosen by a
 * CONSENT_ACTION intent extra (0 for terms, 1 for privacy). onCreate runs a fixed sequence:
 * inflate the layout, read the extras into fields, bind and title the toolbar, configure the
 * WebView, then load the document. The document is either an explicit Base64-encoded URL from the
 * extras or a file bundled in the app's assets. A connectivity receiver and a retry handler reload
 * the content when the network returns. onResume reloads the page, and onDestroy unregisters the
 * receiver and tears down the WebView. Static accessors expose the views, the network check and
 * finish to other classes.
 */
package net.valvinex.common.internal.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.valvinex.common.internal.logger.ASLogger;

import unnamed.ConsentBaseActivity;
import unnamed.ResourceUtils;
import unnamed.ViewerNavigationClickListener;
import unnamed.ConsentWebViewClient;

public final class ConsentViewerActivity extends ConsentBaseActivity {

    public ConnectivityReceiver connectivityReceiver;
    public float fontScale;
    public WebView webView;
    public boolean useZoom = false;
    public LinearLayout loadingLayout;
    public LinearLayout retryLayout;

    public int backIconRes;
    public int statusBarColor;
    public int actionBarBgColor;
    public int actionBarTitleColor;
    public RelativeLayout toolbarLayout;
    public View retryView;
    public Toolbar toolbar;
    public TextView titleView;
    public CardView cardView;

    public int consentAction;
    public String documentUrl;

    public static LinearLayout getLoadingLayout(ConsentViewerActivity activity) {
        return activity.loadingLayout;
    }

    public static LinearLayout getRetryLayout(ConsentViewerActivity activity) {
        return activity.retryLayout;
    }

    public static void callSuperFinish(ConsentViewerActivity activity) {
        activity.superFinish();
    }

    public static WebView getWebView(ConsentViewerActivity activity) {
        return activity.webView;
    }

    public static boolean hasNetwork(ConsentViewerActivity activity) {
        return activity.isNetworkConnected();
    }

    public static View getRetryView(ConsentViewerActivity activity) {
        return activity.retryView;
    }

    /**
     * Uses find rather than matches, so a match anywhere inside the string is enough.
     */
    public final boolean isValidUrl(String url) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    /**
     * Failures are printed rather than thrown, so the activity keeps running without automatic
     * retries if registration fails.
     */
    public final void registerConnectivityReceiver() {
        try {
            connectivityReceiver = new ConnectivityReceiver();
            registerReceiver(connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check covers the case where registration never ran or failed before the receiver
     * was created.
     */
    public final void unregisterConnectivityReceiver() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When there are no extras, finish is called and the method returns, but onCreate keeps
     * running, so the later steps see the fields' default values.
     */
    public final void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ASLogger.e("Extra data = null");
            super.finish();
            return;
        }
        // The font scale is a percentage that configureWebView multiplies by the system font
        // scale. For example, 100 × 1.15 gives a text zoom of 115.
        fontScale = bundle.getFloat("CS_FONT_SCALE",
                100.0F);
        useZoom = bundle.getBoolean("CS_USE_ZOOM",
                false);
        // The default -1 matches neither case in setupToolbar, which then logs an error and
        // finishes.
        consentAction = bundle.getInt("CONSENT_ACTION", -1);
        documentUrl = bundle.getString("CONSENT_DOC_URL");
        // A missing or empty URL is normalised so that resolveUrl falls back to a bundled asset.
        if (TextUtils.isEmpty(documentUrl)) {
            documentUrl = "";
        }
        // -1 marks a value that was not supplied. The colours are applied only if isValidResource
        // accepts them.
        backIconRes = bundle.getInt("CS_BACK_ICON", -1);
        actionBarBgColor = bundle.getInt("CS_ACTIONBAR_BG_COLOR", -1);
        actionBarTitleColor = bundle.getInt("CS_ACTIONBAR_TITLE_COLOR", -1);
        statusBarColor = bundle.getInt("CS_STATUSBAR_COLOR", -1);
    }

    /**
     * Exceptions thrown here reach the catch in onCreate, which logs them and finishes the
     * activity.
     */
    public final void setupToolbar() throws IllegalAccessException, NoSuchFieldException {
        applyStatusBarColor(statusBarColor);

        toolbar = (Toolbar) findViewByName("toolbar");
        setSupportActionBar(toolbar);

        applyBackIcon(backIconRes);
        toolbar.setNavigationOnClickListener(new ViewerNavigationClickListener(this));

        titleView = (TextView) findViewByName("consent_toolbar_title");
        toolbarLayout = (RelativeLayout) findViewByName("consent_activity_toolbar");
        webView = (WebView) findViewByName("");
        loadingLayout = (LinearLayout) findViewByName("consent_layout_loading");
        retryLayout = (LinearLayout) findViewByName("consent_layout_message_retry");
        retryView = findViewByName("consent_tv_retry");
        cardView = (CardView) findViewByName("consent_card_view");
        cardView.setRadius(0);

        // A generic title is set first and then replaced by the switch. For an unknown action, the
        // default branch finishes and returns before the colours are applied.
        titleView.setText(ResourceUtils.getStringByName("consent_aboutactivity_title"));

        switch (consentAction) {
            case 0:
                titleView.setText(ResourceUtils.getStringByName("consent_term_of_services_title"));
                break;
            case 1:
                titleView.setText(ResourceUtils.getStringByName("consent_privacy_policy_title"));
                break;
            default:
                ASLogger.e("Invalid action");
                super.finish();
                return;
        }
        if (ResourceUtils.isValidResource(this, actionBarTitleColor)) {
            titleView.setTextColor(ContextCompat.getColor(this, actionBarTitleColor));
        }

        if (ResourceUtils.isValidResource(this, actionBarBgColor)) {
            toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, actionBarBgColor));
        }
    }

    public final void configureWebView() {
        webView.setInitialScale(63);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAppCacheEnabled(false);
        // Images fetched over the network are not loaded, while local asset images still are.
        settings.setBlockNetworkImage(true);
        settings.setNeedInitialFocus(false);

        // Truncates to an int, so a fractional product such as 100 × 1.15 rounding to 114.99 gives
        // 114.
        int systemFontScale = (int) (fontScale * getResources().getConfiguration().fontScale);
        settings.setTextZoom(systemFontScale);

        settings
                .setBuiltInZoomControls(useZoom);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);

        // JavaScript is enabled for the loaded document, and page events go to a
        // ConsentWebViewClient that holds this activity.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new ConsentWebViewClient(this));
    }

    /**
     * The WebView is detached from its parent before destroy. If the parent is not a ViewManager,
     * the exception is logged and the remaining steps are skipped.
     */
    public final void destroyWebView() {
        try {
            if (webView == null) {
                return;
            }
            webView.removeAllViews();
            ((ViewManager) webView.getParent()).removeView(webView);
            webView.destroy();
        } catch (Exception e) {
            ASLogger.e(e);
        }
    }

    /**
     * An explicit URL from the extras always wins. Otherwise the action picks an asset file name.
     * An unknown action or an empty name throws IOException.
     */
    public final String resolveUrl() throws IOException {
        if (!TextUtils.isEmpty(documentUrl)) {
            return documentUrl;
        }
        String url = "";
        switch (consentAction) {
            case 0:
                url = "";
                break;
            case 1:
                url = "policy.html";
                break;
        }
        if (TextUtils.isEmpty(url)) {
            throw new IOException("File name is empty");
        }
        // Lists the root of the assets folder, so only files at the top level are found.
        String[] assetFiles = getResources().getAssets().list("");
        if (Arrays.asList(assetFiles).contains(url)) {
            return "file:///android_asset/" + url;
        }
        // Reached when the asset file is absent, and returns the same documentUrl that the first
        // check found empty.
        return documentUrl;
    }

    public final void loadContent() {
        try {
            String url = resolveUrl();
            // Asset URLs skip both the validity check and decoding.
            if (url.startsWith("file:///android_asset/")) {
                webView.loadUrl(url);
                return;
            }
            // The check runs on the encoded string, before it is decoded, and any failure ends in
            // the catch, which finishes the activity.
            if (!isValidUrl(url)) {
                throw new IOException("Invalid URL");
            }
            // Remote document URLs are passed Base64-encoded
            webView.loadUrl(new String(Base64.decode(url, 0)));
        } catch (Exception e) {
            ASLogger.e(e);
            super.finish();
        }
    }

    /**
     * Returns false both when there is no active network and when the lookup throws.
     */
    public final boolean isNetworkConnected() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Order matters: the extras must be read before the toolbar uses consentAction, and
            // the WebView must be bound before it is configured and loaded. The receiver is
            // registered last, after the first load has started.
            setContentViewByName("consentsdk_activity_viewer");
            readExtras();
            setupToolbar();
            configureWebView();
            loadContent();
            registerConnectivityReceiver();
        } catch (Exception e) {
            ASLogger.e("Error while setContentView()", e);
            super.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the WebView is destroyed, so a late broadcast cannot
        // call loadContent on a destroyed view.
        unregisterConnectivityReceiver();
        destroyWebView();
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the first load is followed at once by a
        // reload. If no WebView was bound, the screen closes.
        super.onResume();
        if (webView != null) {
            webView.reload();
        } else {
            super.finish();
        }
    }

    /**
     * The view argument is not used. With a connection it hides the retry message and reruns the
     * full URL resolution and load. Without one it shows the message.
     */
    public void onRetry(View v) {
        if (isNetworkConnected()) {
            retryLayout.setVisibility(View.GONE);
            loadContent();
        } else {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner class with access to the activity. Each connectivity broadcast that finds a network
     * triggers onRetry.
     */
    final class ConnectivityReceiver extends BroadcastReceiver {

        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkConnected()) {
                onRetry(retryView);
            }
        }
    }

    /**
     * Lets the static callSuperFinish accessor invoke the superclass finish from outside the
     * class.
     */
    private void superFinish() {
        super.finish();
    }

}
