/*
 * Configures the splash screen run by ObSplashActivity. getSplashConfig supplies the title and
 * subtitle styling, the icon and the activity to open next. getAdConfig supplies the native ad
 * setup, or null when no remote
 * config is available. The native ad builder enables AdMob, DFP and FAN sources from remote flags,
 * reads their ad units from remote config and orders them by a remote priority. onCreate and
 * onDestroy register and unregister this activity on the event bus. The activity closes itself when a
 * DownloadEvent of type 10 arrives on the main thread.
 */
package com.renritor.instavideo.photosaver.other;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpNativeOptions;
import com.calrevel.channel.fan.FANNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.onboarding.OnBoardingActivity;

import net.valvinex.support.ui.ObSplashActivity;
import net.valvinex.support.ui.TextConfig;
import net.idik.lib.cipher.so.CipherClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppPreferences;
import unnamed.DeviceListProvider;
import unnamed.DownloadEvent;
import unnamed.ImageLoaderAdListener;
import unnamed.RemoteConfig;
import unnamed.SplashAdConfig;
import unnamed.SplashConfig;
import unnamed.LegalLinks;

public class SplashActivity extends ObSplashActivity {

    @Override
    public SplashConfig getSplashConfig() {
        TextConfig textConfig = new TextConfig();
        textConfig.setTextColor(R.color.black);
        textConfig.setTextSize(R.dimen.sp40);

        TextConfig subTextConfig = new TextConfig();
        subTextConfig.setTextSize(R.dimen.sp20);

        SplashConfig splashConfig = new SplashConfig();

        splashConfig.setIcon(R.drawable.icon_app);
        splashConfig.setTitleConfig(textConfig);
        splashConfig.setSubtitle(0);
        splashConfig.setSubtitleConfig(subTextConfig);
        // The next activity is resolved while the config is built, so the onboarding flag is read
        // at that moment rather than when the splash ends.
        splashConfig.setNextActivity(getNextActivity());
        return splashConfig;
    }

    @Nullable
    @Override
    public SplashAdConfig getAdConfig() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Without remote config no ad is set up, and getAdConfig returns null, which its @Nullable contract
        // allows.
        if (remoteConfig == null) return null;

        SplashAdConfig splashAdConfig = new SplashAdConfig();
        splashAdConfig.setAdListener(new ImageLoaderAdListener());
        splashAdConfig.setSplashType(remoteConfig.getSplashType());
        splashAdConfig.setNativeAdBuilder(buildNativeAd(remoteConfig));
        return splashAdConfig;
    }

    /**
     * Each network reads its enable flag from the "nt_splash_live" key and its ad unit from the
     * "nt_splash" key, with a CipherClient value passed as the second argument. All networks share
     * the "splash" placement name and the remote priority order.
     */
    public final MatrixNativeAd.Builder buildNativeAd(RemoteConfig remoteConfig) {
        return new MatrixNativeAd.Builder(this)

                .setAdMobOptions(new AdMobNativeOptions.Builder()
                        .setAdUnitId(remoteConfig.getAdMobId("nt_splash", CipherClient.admob_nt_splash()))
                        .setEnabled(remoteConfig.isAdMobEnabled("nt_splash_live"))
                        .setDeviceList(DeviceListProvider.getDeviceList())
                        .build())

                .setDfpOptions(new DfpNativeOptions.Builder()
                        .setEnabled(remoteConfig.isDfpEnabled("nt_splash_live"))
                        .setAdUnitId(remoteConfig.getDfpId("nt_splash", CipherClient.dfp_nt_splash()))
                        .setDeviceList(DeviceListProvider.getDeviceList())
                        .build())

                .setFANOptions(new FANNativeOptions.Builder()
                        .setEnabled(remoteConfig.isFanEnabled("nt_splash_live"))
                        .setAdUnitId(remoteConfig.getFanId("nt_splash", CipherClient.fan_nt_splash()))
                        .build())
                .setAdPriority(remoteConfig.getAdPriority())
                .setAdPlacementName("splash");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(DownloadEvent event) {
        // Only events of type 10 close the splash. Every other event type is ignored.
        if (event.getType() == 10) {
            finish();
        }
    }

    @Override
    public void stylePolicyText(TextView tvPolicy) {
        // Any exception from the policy text animation is printed and swallowed, so it never
        // propagates out of stylePolicyText.
        try {
            LegalLinks.getInstance().applyTo(this, tvPolicy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Class<? extends Activity> getNextActivity() {
        // Users who have completed onboarding go straight to HomeActivity. Everyone else starts
        // with OnBoardingActivity.
        if (AppPreferences.getInstance(this).isOnboardingShown()) {
            return HomeActivity.class;
        } else {
            return OnBoardingActivity.class;
        }
    }
}
