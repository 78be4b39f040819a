/*
 * Mutable holder: values go in through setters and come out through getters, with no checks and no
 * combining. Unset ints read 0 and unset objects read null, apart from three defaults: enabled is
 * true, countdownTime is 5 and closeType is "auto_close". adFormat decides which builder applies:
 * interstitialBuilder for "it", otherwise nativeBuilder.
 */
package unnamed;

import android.content.Intent;

import com.calrevel.MatrixAd;
import com.calrevel.nativead.MatrixNativeAd;
import com.calrevel.nativead.MatrixNativeAdViewListener;

/**
 * The splash ad: its format ("it" interstitial, else native), the ad builders, how the ad screen
 * closes, what it shows of the app and where it goes after.
 */
public class SplashAdConfig {
    /**
     * There is no setter, so this stays true unless the field is written directly.
     */
    public boolean enabled = true;
    public String adFormat;
    /**
     * Has a getter but no setter, unlike nativeBuilder.
     */
    public MatrixAd.Builder interstitialBuilder;
    public MatrixNativeAd.Builder nativeBuilder;
    public MatrixNativeAdViewListener adListener;
    /** Seconds the native ad screen counts down before it closes or shows its close button. */
    public int countdownTime = 5;
    /**
     * The default close type; setCloseType replaces it.
     */
    public String closeType = "auto_close";
    public int imageRes;
    public String appName;
    public Class<?> nextActivity;
    public Intent nextIntent;

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdFormat() {
        return adFormat;
    }

    /**
     * Despite its name, this writes adFormat, the field getAdFormat returns.
     */
    public void setSplashType(String adFormat) {
        this.adFormat = adFormat;
    }

    public MatrixAd.Builder getInterstitialBuilder() {
        return interstitialBuilder;
    }

    public MatrixNativeAd.Builder getNativeBuilder() {
        return nativeBuilder;
    }

    /**
     * The setter name differs from the getter, but both use nativeBuilder.
     */
    public void setNativeAdBuilder(MatrixNativeAd.Builder nativeBuilder) {
        this.nativeBuilder = nativeBuilder;
    }

    public MatrixNativeAdViewListener getAdListener() {
        return adListener;
    }

    public void setAdListener(MatrixNativeAdViewListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No setter exists, so this returns 5 unless the field is written directly.
     */
    public int getCountdownTime() {
        return countdownTime;
    }

    public String getCloseType() {
        return closeType;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Class<?> getNextActivity() {
        return nextActivity;
    }

    /**
     * Stored next to nextIntent; both can be set at the same time.
     */
    public void setNextActivity(Class<?> nextActivity) {
        this.nextActivity = nextActivity;
    }

    public Intent getNextIntent() {
        return nextIntent;
    }

    public void setNextIntent(Intent nextIntent) {
        this.nextIntent = nextIntent;
    }
}
