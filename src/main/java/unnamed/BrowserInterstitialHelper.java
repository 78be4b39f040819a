/*
 * Shows an interstitial ad before opening a link in the browser download activity, at most once
 * per interval set by remote config. The constructor loads the ad and reads the interval.
 * showAdOrOpen either shows the loaded ad and keeps the link in pendingUrl, or opens the link at
 * once. When the ad is dismissed, the listener calls onAdClosed, which opens the pending link and
 * reloads the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.calrevel.channel.admob.AdMobInterstitialOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpInterstitialOptions;
import com.calrevel.channel.fan.FANInterstitialOptions;
import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdAbsListener;
import com.calrevel.interstitial.MatrixInterstitialAd;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

import net.idik.lib.cipher.so.CipherClient;

public class BrowserInterstitialHelper {

    /**
     * Set just before an ad is shown and cleared by openBrowser, so onAdClosed opens the link only
     * for a dismissal that follows a show from this helper.
     */
    public boolean adShown = false;
    public MatrixInterstitialAd mInterstitialAd;
    public final RemoteConfig mRemoteConfig;
    /**
     * Zero until the first show; showAdOrOpen records each show time here and passes it to
     * TimeUtils.isTimeLeft.
     */
    public long lastShownTime = 0;
    public int intervalMillis = 60000;
    public Activity activity;
    public String pendingUrl;

    public BrowserInterstitialHelper(Activity activity) {
        this.activity = activity;
        mRemoteConfig = RemoteConfig.getInstance();
        loadAd();
        // The remote value is in seconds, so the default 60 becomes 60000 ms.
        int inter = mRemoteConfig.getInt("interval_time_show_ads", 60);
        intervalMillis = inter * 1000;
    }

    public final void loadAd() {
        // With no network, no ad is built and mInterstitialAd keeps its previous value; while it
        // is null, showAdOrOpen opens links directly.
        if (!NetworkUtils.isNetworkAvailable(activity))
            return;

        Logger.log("=== load ad inter ");
        AdMobInterstitialOptions admobOpts = new AdMobInterstitialOptions.Builder()
                .setEnabled(mRemoteConfig.isAdMobEnabled("it_browser_live"))
                .setAdUnitId(mRemoteConfig.getAdMobId("it_browser", CipherClient.admob_it_browser()))
                .setDeviceList(DeviceListProvider.getDeviceList())
                .build();
        DfpInterstitialOptions dfpOpts = new DfpInterstitialOptions.Builder()
                .setEnabled(mRemoteConfig.isDfpEnabled("it_browser_live"))
                .setAdUnitId(mRemoteConfig.getDfpId("it_browser", CipherClient.dfp_it_browser()))
                .setDeviceList(DeviceListProvider.getDeviceList())
                .build();
        FANInterstitialOptions fanOpts = new FANInterstitialOptions.Builder()
                .setEnabled(mRemoteConfig.isFanEnabled("it_browser_live"))
                .setAdUnitId(mRemoteConfig.getFanId("it_browser", CipherClient.fan_it_browser()))
                .build();
        // Remote config enables or disables each network and sets their priority; the listener
        // routes the dismissal back to this helper.
        mInterstitialAd = new MatrixInterstitialAd.Builder(activity)
                .setAdMobOptions(admobOpts).setDfpOptions(dfpOpts).setFANOptions(fanOpts)
                .setAdPriority(mRemoteConfig.getAdPriority())
                .setAdPlacementName("browser")
                .setListener(new BrowserInterstitialListener(this))
                .build();
        mInterstitialAd.load();
    }

    public void onAdClosed() {
        if (mInterstitialAd != null) {
            if(adShown){
                openBrowser(pendingUrl);
                // Reloading after the close prepares an ad for a later link.
                mInterstitialAd.reload();
            }
        }
    }

    public final void openBrowser(String url) {
        adShown = false;
        Intent intent = new Intent(activity, BrowserSocialDownloadActivity.class);
        intent.putExtra("mUrl", url);
        activity.startActivity(intent);
    }

    public void showAdOrOpen(String link) {
        this.pendingUrl = link;
        Logger.log("link "+link);
        try {
            long now = System.currentTimeMillis();
            boolean isTimeLeft = TimeUtils.isTimeLeft(lastShownTime, intervalMillis);
            Logger.log("is time left "+isTimeLeft);
            // An ad is shown only if it is loaded, a network is available and isTimeLeft returns
            // false for the last show time; if any test fails, the link opens without an ad.
            if (mInterstitialAd != null && mInterstitialAd.isAdLoaded() && NetworkUtils.isNetworkAvailable(activity) && !isTimeLeft) {
                adShown = true;
                // The time is recorded before show is called, so the interval counts from the
                // moment the ad was asked to appear.
                lastShownTime = now;
                mInterstitialAd.show();
                Analytics.getInstance().logEvent("IT_BROWSER_SHOW");
            } else {
                openBrowser(link);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/**
 * Hands the closing of the browser interstitial to its helper, which then opens the pending link.
 * It sits in this file because only the helper creates it.
 */
class BrowserInterstitialListener extends MatrixInterstitialAdAbsListener {
    public final BrowserInterstitialHelper helper;

    BrowserInterstitialListener(BrowserInterstitialHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdDismissed(GenericInterstitialAd adView) {
        helper.onAdClosed();
    }
}
