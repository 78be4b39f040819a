/*
 * Home screen that loads one native ad into the ad container and lists site shortcuts in a
 * four-column grid, with tutorial and browser buttons. onActivityCreated assigns activity and
 * creates siteLauncher before setupSiteList runs, because the click lambda and the adapter use
 * both. Tapping a site logs an analytics event and hands the url to siteLauncher.showAdOrOpen, and
 * every resume calls siteLauncher.onAdClosed. The ad listener gets the loaded ad through the
 * static getNativeAd.
 */
package com.renritor.instavideo.photosaver.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;

import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.BrowserInterstitialHelper;
import unnamed.DeviceListProvider;
import unnamed.HomeAdListener;
import unnamed.ImageLoaderAdListener;
import unnamed.RemoteConfig;
import unnamed.SiteAdapter;
import unnamed.SiteItem;
import unnamed.TemplateOptions;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.layout_ad_home)
    public MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.view_home_site)
    public RecyclerView viewHomeSite;

    public SiteAdapter siteAdapter;
    public HomeActivity activity;
    public MatrixNativeAd nativeAd;
    public BrowserInterstitialHelper siteLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (HomeActivity) getActivity();

        // onResume dereferences siteLauncher, and onActivityCreated runs before onResume, so it
        // exists by then.
        siteLauncher = new BrowserInterstitialHelper(getActivity());

        loadNativeAd();
        setupSiteList();
    }

    public final void loadNativeAd() {
        try {
            // Each network's enabled flag is read from remote config under "nt_home_live", and its
            // ad unit id comes from config under "nt_home" together with a value from
            // CipherClient. Only AdMob and DFP are given the device list.
            RemoteConfig config = RemoteConfig.getInstance();

            AdMobNativeOptions adMobNativeOptions = new AdMobNativeOptions.Builder()
                    .setEnabled(config.isAdMobEnabled("nt_home_live"))
                    .setAdUnitId(config.getAdMobId("nt_home", CipherClient.admob_nt_home()))
                    .setDeviceList(DeviceListProvider.getDeviceList()).build();

            DfpNativeOptions dfpNativeOptions = new DfpNativeOptions.Builder()
                    .setEnabled(config.isDfpEnabled("nt_home_live"))
                    .setAdUnitId(config.getDfpId("nt_home", CipherClient.dfp_nt_home()))
                    .setDeviceList(DeviceListProvider.getDeviceList()).build();

            FANNativeOptions fanNativeOptions = new FANNativeOptions.Builder()
                    .setEnabled(config.isFanEnabled("nt_home_live"))
                    .setAdUnitId(config.getFanId("nt_home", CipherClient.fan_nt_home()))
                    .build();

            // The title, body and call-to-action text each get their own size resource, and the
            // call-to-action also gets a colour resource.
            TemplateOptions titleOptions = TemplateOptions.create();
            titleOptions.setTextSizeRes(R.dimen.sp20);
            TemplateOptions bodyOptions = TemplateOptions.create();
            bodyOptions.setTextSizeRes(R.dimen.sp16);
            TemplateOptions ctaOptions = TemplateOptions.create();
            ctaOptions.setTextSizeRes(R.dimen.sp18);
            ctaOptions.setColorRes(R.color.gradient_end);

            // One ad object combines all three networks in the order given by
            // config.getAdPriority, renders into layoutAdContainer with the INFEED_3_NEW template
            // and reports to a listener that holds this fragment.
            nativeAd = new MatrixNativeAd.Builder(getContext())
                    .setAdMobOptions(adMobNativeOptions)
                    .setDfpOptions(dfpNativeOptions)
                    .setFANOptions(fanNativeOptions)
                    .setAdPriority(config.getAdPriority())
                    .setAdView(layoutAdContainer, new ImageLoaderAdListener())
                    .setTemplateOptions(new MatrixNativeAdViewOptions.Builder(getContext())
                            .setTitleOptions(titleOptions)
                            .setBodyOptions(bodyOptions)
                            .setCtaOptions(ctaOptions)
                            .build())
                    .setTemplateStyle(TemplateStyle.INFEED_3_NEW)
                    .setAdPlacementName("home")
                    .setListener(new HomeAdListener(this))
                    .build();
            nativeAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.view_tutorial)
    public void clickTutorial() {
        OnBoardingActivity.startFromHome(activity);
    }

    @OnClick(R.id.tv_open_browser)
    public void clickOpenBrowser() {
        Analytics.getInstance().logEvent("CLICK_HOME_BROWSER");
        openActivity(BrowserSocialDownloadActivity.class);
    }

    public final void setupSiteList() {
        // Receives the tapped site's url, which goes to siteLauncher instead of being opened
        // directly.
        SiteAdapter.SiteClickListener siteClickListener = url -> {
            Analytics.getInstance().logEvent("CLICK_ITEM_HOME_WEBSITE");
            siteLauncher.showAdOrOpen(url);
        };

        // The shortcut list comes from AppPreferences, not from remote config.
        List<SiteItem> items = AppPreferences.getInstance(activity).getSiteLinks();
        siteAdapter = new SiteAdapter(activity, siteClickListener, items);
        viewHomeSite.setAdapter(siteAdapter);
        viewHomeSite.setLayoutManager(new GridLayoutManager(activity, 4));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after an ad was shown.
        siteLauncher.onAdClosed();
    }

    // Called by the native ad listener.
    public static MatrixNativeAd getNativeAd(HomeFragment fragment) {
        return fragment.nativeAd;
    }
}
