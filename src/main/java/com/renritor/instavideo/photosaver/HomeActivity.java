/*
 * Runs the main screen: a four-page pager of fragments, the shared list of downloaded items,
 * downloads started from shared links, and the exit flow with a rate dialog and a native ad.
 * onCreate wires storage, pager, permissions, services and the launch intent in that order;
 * onNewIntent runs the same intent handlers again. The downloads list is the shared state:
 * loadDownloadedItems reloads it asynchronously through DownloadsLoadCallback, and refreshList
 * drops items whose files are gone and pushes the result to homeListener and discoverListener. The
 * static methods at the end let helper callback classes read and write these fields.
 */
package com.renritor.instavideo.photosaver;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ixvira.Aslytic;
import app.ixvira.event.AslyticEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpNativeOptions;
import com.calrevel.channel.fan.FANNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdView;
import com.calrevel.nativead.MatrixNativeAdViewOptions;
import com.calrevel.nativead.template.TemplateStyle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.dialog.CustomRateDialog;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.FastSaveService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.main.DiscoverFragment;
import com.renritor.instavideo.photosaver.main.DownloadedFragment;
import com.renritor.instavideo.photosaver.main.HomeFragment;
import com.renritor.instavideo.photosaver.main.InprogressFragment;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;
import com.renritor.instavideo.photosaver.service.MyMessagingService;
import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;

import io.data.LinkDownloadParser;
import io.data.model.FileDownloadLink;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.idik.lib.cipher.so.CipherClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityTracker;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.DeviceListProvider;
import unnamed.DownloadEvent;
import unnamed.DownloadItem;
import unnamed.DeleteDownloadsCallback;
import unnamed.DownloadStorage;
import unnamed.DownloadsLoadCallback;
import unnamed.Extras;
import unnamed.GalleryAdListener;
import unnamed.ImageLoaderAdListener;
import unnamed.StaleDownloadsCallback;
import unnamed.Logger;
import unnamed.MainPagerAdapter;
import unnamed.NativeAdHolder;
import unnamed.NetworkUtils;
import unnamed.NotificationCallback;
import unnamed.PageChangeListener;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;
import unnamed.RateDialogCallback;
import unnamed.RemoteConfig;
import unnamed.RequestConfig;
import unnamed.ShareLinkCallback;
import unnamed.StartupTask;
import unnamed.TemplateOptions;

public class HomeActivity extends BaseActivity implements DownloadStorage.Listener {
    /**
     * Gets back presses only while backHandled is true; if it is null such presses are swallowed.
     */
    @Nullable
    public BackPressListener backListener;
    /**
     * Holder for the exit ad, set only through setAdController; while null, onBackPressed skips
     * all ad steps and clickCancelAds does nothing.
     */
    public NativeAdHolder adController;
    /**
     * Once created it stays non-null, so showRateDialogIfNeeded can show the dialog at most once
     * per activity instance.
     */
    public CustomRateDialog rateDialog;
    public AppPreferences prefs;
    /**
     * When true, onBackPressed hands the press to backListener and skips the normal page, dialog
     * and ad flow.
     */
    public boolean backHandled;
    public MatrixNativeAd nativeAd;
    /**
     * Kept so onRequestPermissionsResult can reach the listener set in requestPermissions.
     */
    public RequestConfig permissionRequest;

    public interface DiscoverListener {
        void onDiscoverListChanged(List<DownloadItem> list);
    }

    @Nullable
    public DiscoverListener discoverListener;
    @Nullable
    public HomeListener homeListener;
    /**
     * One-shot guard for loadNativeAd; it is set before loading, so a failed load is not retried
     * unless it is reset through setAdRequested.
     */
    public boolean adRequested;

    public interface HomeListener {
        void onHomeListChanged(List<DownloadItem> list);
    }

    @BindView(R.id.tab_layout) public TabLayout tabLayout;
    @BindView(R.id.view_pager) public ViewPager viewPager;
    @BindView(R.id.layout_ads_exit_app) public ViewGroup layoutAdExitApp;
    @BindView(R.id.layout_ad_bottom) public MatrixNativeAdView layoutAdBottom;
    @BindView(R.id.view_ads_bottom) public CardView viewAdsBottom;
    public DiscoverFragment discoverFragment;
    public HomeFragment homeFragment;
    public LinkDownloadParser linkParser;
    /**
     * Substring that containsHost looks for; startDownload ignores links without it.
     */
    public String instagramHost = "instagram.com";
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced rather than edited by refreshList and setDownloads; starts empty so its size can be
     * read before the first load.
     */
    public List<DownloadItem> downloads = new ArrayList<>();
    public DownloadStorage downloadHelper;

    /**
     * Pager pages in tab order: 0 HomeFragment, 1 DiscoverFragment, 2 DownloadedFragment, 3
     * InprogressFragment; the indices passed to setCurrentItem across this class depend on this
     * order.
     */
    public List<Fragment> fragments;

    public Handler handler;

    /**
     * Posted 5000 ms after onCreate and removed in onDestroy, so it cannot run on a destroyed
     * activity.
     */
    public Runnable exitAdTask = new StartupTask(this);

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @OnClick(R.id.layout_ads_exit_app)
    public void clickCancelAds() {
        // Without an ad holder there is nothing to hide; after hiding, a reload is started so a
        // fresh ad can be ready for the next exit attempt.
        if (adController == null) {
            return;
        }
        adController.hide();
        adController.reloadAd();
    }

    @OnClick(R.id.iv_tutorial)
    public void clickTutorial() {
        OnBoardingActivity.startFromHome(this);
    }

    @OnClick(R.id.tv_exit_app)
    public void clickExit() {
        exitApp();
    }

    @OnClick(R.id.iv_setting)
    public void clickSetting() {
        openActivity(SettingActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setupFragments must run before the intent handlers below, because they move the pager
        // and set a flag on discoverFragment.
        super.onCreate(savedInstanceState);
        prefs = AppPreferences.getInstance(this);
        downloadHelper = new DownloadStorage(this);
        // The listener is set before anything else starts, so storage changes reach
        // onDownloadsChanged from the start.
        downloadHelper.setListener(this);
        handler = new Handler();
        linkParser = LinkDownloadParser.getInstance();
        setupFragments();

        // The second call on the bus runs only when the first returns false; onDestroy makes the
        // paired call under the opposite condition.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestPermissions();
        checkPlayServices();
        initServices();
        handler.postDelayed(exitAdTask, 5000);
        ActivityTracker.attach(this);
        // The launch intent gets these two handlers only; handleGalleryIntent runs for later
        // intents from onNewIntent.
        handleNewIntent(getIntent());
        handleShareIntent(getIntent());
    }

    public final void initServices() {
        recordInstallReferrer();
        recordServerRegistration();
        recordUserInfo();
        NetworkUtils.init(this);
    }

    /**
     * A non-empty "k_share_link" extra starts a download and jumps to page 2; a missing or empty
     * extra leaves the screen unchanged.
     */
    public final void handleShareIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String shareLink = intent.getStringExtra("k_share_link");
        if (!TextUtils.isEmpty(shareLink)) {
            startDownload(shareLink);
            if (viewPager != null) {
                viewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Cancels notification id 11102; any failure from the system service is printed and ignored.
     */
    public final void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(NotificationCallback.NOTIFICATION_ID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the intent without a null check, so callers must pass a non-null intent (getIntent in
     * onCreate, the delivered intent in onNewIntent).
     */
    public final void handleNewIntent(Intent intent) {
        cancelNotification();
        boolean openDiscovery = intent.getBooleanExtra("open_discovery", false);
        boolean openDiscoveryError = intent.getBooleanExtra("k_extras_open_discovery_error", false);
        boolean openGallery = intent.getBooleanExtra(Extras.openGallery, false);
        boolean showRateDialog = intent.getBooleanExtra(Extras.showRateDialog, false);
        // MainApplication.canShowRateDialog is cleared before the dialog is shown, so this path fires at
        // most once while the flag stays false.
        if (showRateDialog && MainApplication.canShowRateDialog) {
            MainApplication.canShowRateDialog = false;
            showRateDialogIfNeeded();
        }
        // Opening the gallery returns early, so the discovery extras are ignored whenever the
        // gallery extra is also set.
        if (openGallery) {
            if (viewPager != null) {
                viewPager.setCurrentItem(2);
            }
            return;
        }

        Logger.debug("Home On New Intent: " + openDiscovery);
        if (openDiscovery) {
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
                if (discoverFragment != null) {
                    discoverFragment.setRefreshOnResume(true);
                }
                // With the error flag set the pager still moves to page 1 and refreshes on resume,
                // but the player is not opened.
                if (!openDiscoveryError) {
                    startActivity(new Intent(this, DiscoverPlayerActivity.class));
                }
            }
        }
    }

    public final void exitApp() {
        // A DownloadEvent with action 9 goes to the bus before finish(); onMessageEvent here
        // reacts only to action 1.
        EventBus.getDefault().post(new DownloadEvent(9));
        Logger.info("sent event close");
        finish();
    }

    /**
     * Returns at once; the loaded list is handled by DownloadsLoadCallback, not returned here.
     */
    public final void loadDownloadedItems() {
        Logger.debug("Fetch List Item Downloaded");
        downloadHelper.loadDownloads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadsLoadCallback(this));
    }

    public List<DownloadItem> getDownloads() {
        return downloads;
    }

    public final void setupFragments() {
        homeFragment = new HomeFragment();
        discoverFragment = new DiscoverFragment();
        DownloadedFragment downloadedFragment = new DownloadedFragment();
        InprogressFragment inprogressFragment = new InprogressFragment();
        // Fragments are appended, so the list is built only in onCreate; the null check just
        // avoids replacing an existing list.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(homeFragment);
        fragments.add(discoverFragment);
        fragments.add(downloadedFragment);
        fragments.add(inprogressFragment);
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager(), fragments);
        // A limit of 4 with four pages keeps every fragment alive instead of recreating it when
        // its tab is left.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Apply the custom font to every tab title
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int count = tabStrip.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int childCount = tabView.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View view = tabView.getChildAt(j);
                if (view instanceof TextView) {
                    ((TextView) view).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Quicksand-Bold.ttf"));
                    ((TextView) view).setAllCaps(false);
                }
            }
        }
    }

    public final void startDownload(String link) {
        Logger.info("==== start dowwnload " + link);
        // containsHost rejects null or empty links and those without "instagram.com"; such links
        // are dropped without feedback, and only matching links go to the parser, whose result
        // goes to ShareLinkCallback.
        boolean shouldParse = containsHost(link, instagramHost);
        if (shouldParse) {
            linkParser.parseLinkCopy(link)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareLinkCallback(this));
        }
    }

    /**
     * Called by DownloadStorage when its contents change; reloads the whole list rather than
     * applying a delta.
     */
    @Override
    public void onDownloadsChanged() {
        loadDownloadedItems();
    }

    /**
     * Requests storage read and write with request code 2000, which onRequestPermissionsResult
     * must match to route the result to this request's listener.
     */
    public final void requestPermissions() {
        final RequestConfig permissionRequest = new RequestConfig();
        permissionRequest.addSources(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionRequest.setListener(new PermissionCallback(this));
        this.permissionRequest = permissionRequest;
        PermissionRequester permissionRequester = new PermissionRequester(permissionRequest);
        permissionRequester.request(this, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass; a result arriving before
        // permissionRequest is set is ignored.
        if (requestCode == 2000) {
            if (permissionRequest != null) {
                PermissionUtils.handleResult(this, permissions, grantResults, permissionRequest.getListener());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns, so files deleted while away are pruned before the
        // listeners see the list.
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fast-save service is stopped while this screen is visible and started again in
        // onStop.
        toggleFastSave(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        toggleFastSave(true);
        if (rateDialog != null) {
            // Closing in onStop means a rate dialog does not stay open behind another screen.
            rateDialog.dismiss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNewIntent(intent);
        handleShareIntent(intent);
        handleGalleryIntent(intent);
    }

    public final void handleGalleryIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        boolean openGallery = intent.getBooleanExtra(Extras.openGallery, false);
        if (openGallery) {
            if (viewPager != null) {
                viewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Starts the service when isOn is true and stops it otherwise, but only if fast save is
     * enabled; with the setting off, a running service is left alone.
     */
    public final void toggleFastSave(boolean isOn) {
        boolean fastSaveEnabled = AppPreferences.getInstance(this).isAutoFastSave();
        if (fastSaveEnabled) {
            Intent intent = new Intent(this, FastSaveService.class);
            if (isOn) {
                startService(intent);
            } else {
                stopService(intent);
            }
        }
    }

    /**
     * Both listeners get the same list instance; any exception while pruning is printed and the
     * old list is kept.
     */
    public final void refreshList() {
        try {
            Logger.debug("Home Activity Refresh List Download 1: " + downloads.size());
            downloads = removeMissingFiles(downloads);
            Logger.debug("Home Activity Refresh List Download 2: " + downloads.size());
            if (homeListener != null) {
                homeListener.onHomeListChanged(downloads);
            }
            if (discoverListener != null) {
                discoverListener.onDiscoverListChanged(downloads);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps items whose file exists and asks fetchDownloadInfo about each missing one. Example: [a
     * exists, b missing, c exists] returns a new list [a, c] and calls
     * fetchDownloadInfo(b.getKey()). If nothing is missing, the original list instance is returned
     * instead of the copy; null or empty input gives a new empty list.
     */
    public final List<DownloadItem> removeMissingFiles(List<DownloadItem> downloads) {
        if (downloads != null && downloads.size() > 0) {
            List<DownloadItem> items = new ArrayList<>();
            boolean isRemoving = false;
            for (int i = 0; i < downloads.size(); i++) {
                DownloadItem item = downloads.get(i);
                if (!new File(item.getPath()).exists()) {
                    isRemoving = true;
                    fetchDownloadInfo(item.getKey());
                } else {
                    items.add(item);
                }
            }
            if (!isRemoving) {
                items = downloads;
            }
            return items;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Asynchronous; the details are handled by StaleDownloadsCallback.
     */
    public final void fetchDownloadInfo(String key) {
        downloadHelper.getDownloadInfo(key).subscribe(new StaleDownloadsCallback(this));
    }

    /**
     * Asynchronous; the result is handled by DeleteDownloadsCallback.
     */
    public void lookupDownload(String key) {
        downloadHelper.getDownloadInfo(key).subscribe(new DeleteDownloadsCallback(this));
    }

    /**
     * An empty list returns at once, which makes links.get(0) below safe.
     */
    public void addToDownloadQueue(List<FileDownloadLink> links) {
        if (links.isEmpty()) {
            return;
        }
        // All links are saved to the persisted queue first; the service is started only when it is
        // not already running, with the first link as the "download_model" extra.
        DownloadInstaQueues queues = DownloadInstaQueues.load(this);
        queues.addDownloadQueues(links);
        queues.save(this);
        if (!DownloadInstaService.downloading) {
            FileDownloadLink link = links.get(0);
            // A null first link stops the service start, but the queue was already saved.
            if (link == null) {
                return;
            }
            Intent intent = new Intent(this, DownloadInstaService.class);
            intent.putExtra("download_model", link);
            ContextCompat.startForegroundService(this, intent);
        }
    }

    public void setHomeListener(@Nullable HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public void setBackListener(@Nullable BackPressListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Back steps, in order: delegate if backHandled; otherwise return to page 0; offline exit;
     * show a due rate dialog; with an ad holder, ignore the press until ready, exit if the ad is
     * showing, or show a loaded hidden ad; otherwise exit. Example: online on page 2 with a loaded
     * ad and no dialog due, the first press goes to page 0, the second shows the ad, the third
     * exits.
     */
    @Override
    public void onBackPressed() {
        if (this.backHandled) {
            if (this.backListener != null) {
                this.backListener.onBackAction();
            }
            return;
        }

        if (this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
            return;
        }

        boolean connected = NetworkUtils.isNetworkAvailable(this);
        if (!connected) {
            exitApp();
            return;
        }

        boolean popup = showRateDialogIfNeeded();
        if (popup) {
            return;
        }

        if (this.adController != null) {
            // An ad holder that is not ready consumes the press without exiting.
            if (!this.adController.isReady()) {
                return;
            }

            if (this.adController.isVisible()) {
                exitApp();
                return;
            }

            if (this.adController.isAdLoaded() && !this.adController.isVisible()) {
                Analytics.getInstance().logEvent("MAIN_SHOW_DIALOG_EXIT_APP");
                this.adController.show();
                return;
            }
        }
        exitApp();
    }

    /**
     * Returns true only when it displayed the dialog here; a false result lets onBackPressed go on
     * to the ad or exit steps.
     */
    public final boolean showRateDialogIfNeeded() {

        if (rateDialog == null && prefs.isShowDownloadRate()) {
            rateDialog = new CustomRateDialog(this);
            rateDialog.setListener(new RateDialogCallback(this));
            rateDialog.show(true, false);
            return true;
        }

        return false;
    }

    /**
     * On SUCCESS it calls onActivityResult directly with 1999 and RESULT_OK, reusing that path to
     * start MyMessagingService; other statuses start nothing.
     */
    public final void checkPlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            onActivityResult(1999, Activity.RESULT_OK, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1999 with RESULT_OK starts the messaging service; a failing start is
        // printed and ignored.
        if (requestCode == 1999) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Intent intent = new Intent(this, MyMessagingService.class);
                    startService(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setBackHandled(boolean backHandled) {
        this.backHandled = backHandled;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            if (exitAdTask != null) {
                handler.removeCallbacks(exitAdTask);
            }
        }
        if (adController != null) {
            adController.destroyAd();
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The guard is set before the loaded check, so even a call that finds an ad already loaded
     * blocks later calls.
     */
    public void loadNativeAd() {
        if (adRequested) {
            return;
        }
        adRequested = true;
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            return;
        }
        try {
            // Each network reads its enabled flag from "nt_gallery_live" and its unit id from
            // "nt_gallery"; AdMob falls back to an empty id, DFP and FAN to values from
            // CipherClient.
            RemoteConfig config = RemoteConfig.getInstance();
            AdMobNativeOptions adMobOptions = new AdMobNativeOptions.Builder()
                    .setEnabled(config.isAdMobEnabled("nt_gallery_live"))
                    .setAdUnitId(config.getAdMobId("nt_gallery", ""))
                    .setDeviceList(DeviceListProvider.getDeviceList())
                    .build();
            DfpNativeOptions dfpOptions = new DfpNativeOptions.Builder()
                    .setEnabled(config.isDfpEnabled("nt_gallery_live"))
                    .setAdUnitId(config.getDfpId("nt_gallery", CipherClient.dfp_nt_gallery()))
                    .setDeviceList(DeviceListProvider.getDeviceList())
                    .build();
            FANNativeOptions fanOptions = new FANNativeOptions.Builder()
                    .setEnabled(config.isFanEnabled("nt_gallery_live"))
                    .setAdUnitId(config.getFanId("nt_gallery", CipherClient.fan_nt_gallery()))
                    .build();
            // The ad renders into layoutAdBottom in the BANNER_1 template, with title and
            // call-to-action at sp16 and body at sp14; load results go to GalleryAdListener.
            MatrixNativeAd.Builder builder = new MatrixNativeAd.Builder(this)
                    .setAdMobOptions(adMobOptions)
                    .setDfpOptions(dfpOptions)
                    .setFANOptions(fanOptions)
                    .setAdPriority(config.getAdPriority())
                    .setAdView(layoutAdBottom, new ImageLoaderAdListener());
            MatrixNativeAdViewOptions.Builder viewOptionsBuilder = new MatrixNativeAdViewOptions.Builder<>(this);
            TemplateOptions titleOptions = TemplateOptions.create();
            titleOptions.setTextSizeRes(R.dimen.sp16);
            viewOptionsBuilder.setTitleOptions(titleOptions);
            TemplateOptions bodyOptions = TemplateOptions.create();
            bodyOptions.setTextSizeRes(R.dimen.sp14);
            viewOptionsBuilder.setBodyOptions(bodyOptions);
            TemplateOptions ctaOptions = TemplateOptions.create();
            ctaOptions.setTextSizeRes(R.dimen.sp16);
            ctaOptions.setColorRes(R.color.gradient_end);
            nativeAd = builder.setTemplateOptions(viewOptionsBuilder.setCtaOptions(ctaOptions).build())
                    .setTemplateStyle(TemplateStyle.BANNER_1)
                    .setAdPlacementName("gallery")
                    .setListener(new GalleryAdListener(this))
                    .build();
            nativeAd.load();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DownloadEvent event) {
        int action = event.getType();
        if (action == 1) {
            event.consume();
            loadDownloadedItems();
        }
    }

    public boolean containsHost(String link, String key) {
        return !TextUtils.isEmpty(link) && link.contains(key);
    }

    /**
     * Records action 2 only if user info is not yet recorded, so repeated launches do not record
     * it again.
     */
    public final void recordUserInfo() {
        boolean isUserRecorded = Aslytic.instance().isUserInfoRecorded();
        if (!isUserRecorded) {
            AslyticEvent.with(this)
                    .action(AslyticEvent.ACTION_USER_INFO)
                    .record();
        }
    }

    /**
     * Records action 0 only when the install referrer has not been recorded yet.
     */
    public final void recordInstallReferrer() {
        boolean isInstallRecorded = Aslytic.instance().isInstallReferrerRecorded();
        if (!isInstallRecorded) {
            AslyticEvent.with(this)
                    .action(AslyticEvent.ACTION_REFERRER)
                    .record();
        }
    }

    /**
     * Records action 1 after a 5 second delay, and only while the device is not registered on the
     * server.
     */
    public final void recordServerRegistration() {
        if (!Aslytic.instance().isRegisteredOnServer()) {
            AslyticEvent.with(this)
                    .action(AslyticEvent.ACTION_REGISTRATION)
                    .delay(5L, TimeUnit.SECONDS)
                    .record();
        }
    }

    public interface BackPressListener {
        void onBackAction();
    }

    /**
     * Static accessors let helper callback classes reach this activity's fields; the setters
     * return the value they assign.
     */
    public static CompositeDisposable getDisposables(HomeActivity activity) {
        return activity.disposables;
    }

    public static NativeAdHolder setAdController(HomeActivity activity, NativeAdHolder adController) {
        activity.adController = adController;
        return adController;
    }

    public static HomeListener getHomeListener(HomeActivity activity) {
        return activity.homeListener;
    }

    public static DiscoverListener getDiscoverListener(HomeActivity activity) {
        return activity.discoverListener;
    }

    public static void refreshDownloads(HomeActivity activity) {
        activity.loadDownloadedItems();
    }

    public static AppPreferences getPreference(HomeActivity activity) {
        return activity.prefs;
    }

    public static MatrixNativeAd getNativeAd(HomeActivity activity) {
        return activity.nativeAd;
    }

    public static List getFragments(HomeActivity activity) {
        return activity.fragments;
    }

    public static boolean isBackHandled(HomeActivity activity) {
        return activity.backHandled;
    }

    public static BackPressListener getBackListener(HomeActivity activity) {
        return activity.backListener;
    }

    public static List getDownloadList(HomeActivity activity) {
        return activity.downloads;
    }

    /**
     * Same effect as setBackHandled, but returns the new value.
     */
    public static boolean markBackHandled(HomeActivity activity, boolean backHandled) {
        activity.backHandled = backHandled;
        return backHandled;
    }

    public static boolean setAdRequested(HomeActivity activity, boolean adRequested) {
        activity.adRequested = adRequested;
        return adRequested;
    }

    public static List filterExistingFiles(HomeActivity activity, List downloads) {
        return activity.removeMissingFiles(downloads);
    }

    /**
     * Replaces the list without notifying the listeners; refreshList is the path that notifies.
     */
    public static List setDownloads(HomeActivity activity, List downloads) {
        activity.downloads = downloads;
        return downloads;
    }
}
