/*
 * Builds and loads a native ad for an exit-app layout as soon as it is constructed. loadAd reads
 * RemoteConfig to set up three ad channel option sets, then attaches the ad to the view's
 * layout_ad_exit_app child and starts loading. ExitAdListener receives this holder to react to ad
 * events. show makes the view visible and marks the holder not ready for five seconds; hide hides
 * it and marks it ready again at once.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpNativeOptions;
import com.calrevel.channel.fan.FANNativeOptions;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdView;
import com.calrevel.nativead.template.TemplateStyle;
import com.renritor.instavideo.photosaver.R;

import net.idik.lib.cipher.so.CipherClient;

public class NativeAdHolder {

    /**
     * Starts true so the first show is allowed right away.
     */
    public boolean ready = true;
    /**
     * A Handler built without a Looper binds to the creating thread's Looper, so the holder must
     * be created on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler();
    public MatrixNativeAd nativeAd;
    public Activity activity;
    public MatrixNativeAdView adView;
    public final View view;


    public NativeAdHolder(Activity activity, View view) {
        this.activity = activity;

        this.view = view;
        adView = view.findViewById(R.id.layout_ad_exit_app);
        // Runs last in the constructor because loadAd reads activity and adView.
        loadAd();
    }

    public final void loadAd() {
        RemoteConfig config = RemoteConfig.getInstance();

        // Any exception while building or loading is only printed; if it happens before nativeAd
        // is assigned, nativeAd stays null and isAdLoaded, destroyAd and reloadAd all do nothing.
        try {
            AdMobNativeOptions admobOptions = new AdMobNativeOptions.Builder()
                    .setAdUnitId(config.getAdMobId("nt_exit", CipherClient.admob_nt_exit_ad()))
                    .setEnabled(config.isAdMobEnabled("nt_exit_live"))
                    .setDeviceList(DeviceListProvider.getDeviceList()).build();


            DfpNativeOptions dfpOptions = new DfpNativeOptions.Builder()
                    .setEnabled(config.isDfpEnabled("nt_exit_live"))
                    .setAdUnitId(config.getDfpId("nt_exit", CipherClient.dfp_nt_exit_app()))
                    .setDeviceList(DeviceListProvider.getDeviceList())
                    .build();


            FANNativeOptions fanOptions = new FANNativeOptions.Builder().setEnabled(config.isFanEnabled("nt_exit_live"))
                    .setAdUnitId(config.getFanId("nt_exit", CipherClient.fan_nt_exit_app()))
                    .build();


            // Each channel's enabled flag and unit id come from RemoteConfig, and RemoteConfig
            // also sets the order in which channels are tried.
            nativeAd = new MatrixNativeAd.Builder(activity).setAdMobOptions(admobOptions)
                    .setDfpOptions(dfpOptions).setFANOptions(fanOptions)
                    .setAdView(adView, new ImageLoaderAdListener())
                    .setTemplateStyle(TemplateStyle.INFEED_4_NEW)
                    .setAdPriority(config.getAdPriority())
                    .setAdPlacementName("exit")
                    .setListener(new ExitAdListener(this)).build();


            nativeAd.load();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Null-safe, so false both when building failed and when loading has not finished.
     */
    public boolean isAdLoaded() {
        return nativeAd != null && nativeAd.isAdLoaded();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public static View getView(NativeAdHolder holder) {
        return holder.view;
    }

    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void reloadAd() {
        // Reloads only when no ad is loaded, so an ad already shown is not replaced.
        if (nativeAd != null && !nativeAd.isAdLoaded()) {
            nativeAd.reload();
        }
    }

    public void show() {
        ready = false;

        // The pending callback is not removed by hide, so it still fires later; for example, show
        // at 0 ms makes isReady false until 5000 ms, unless hide sets it true sooner.
        handler.postDelayed(() -> ready = true, 5000);

        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        ready = true;
        view.setVisibility(View.GONE);
    }
}
