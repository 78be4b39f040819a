/*
 * Keeps a single process-wide instance, created by init, that holds the options, an UpdateManager
 * and the LatestReleaseApi used to fetch the newest release info for the running app. Static
 * helpers read the package name, version code, version name and locale language into an AppInfo.
 * fetchVersionInfo sends that AppInfo through the API, and isUpdateAvailable compares it with a
 * received AppUpdateInfo. getInstance returns null until init has run.
 */
package net.valvinex.common.latestrelease;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.AndroidNetworking;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;

import net.valvinex.common.internal.logger.ASLogger;

import unnamed.ApiCall;
import unnamed.AppInfo;
import unnamed.AppUpdateInfo;
import unnamed.DefaultLatestReleaseApi;
import unnamed.UpdateBannerView;
import unnamed.UpdateDialogView;
import unnamed.UpdateManager;
import unnamed.UpdateView;
import unnamed.VersionCallback;

public final class LatestRelease {

    /**
     * Declared volatile so the double-checked locking in init publishes a fully constructed
     * instance to other threads.
     */
    public static volatile LatestRelease instance = null;
    public WeakReference<Context> contextRef;
    public Options options;
    public UpdateManager updateManager;
    public LatestReleaseApi api;

    public LatestRelease(@NonNull Context context, @NonNull Options options) {
        this.options = options;
        this.contextRef = new WeakReference<>(context);
        // When the options are disabled, updateManager stays null, and that null is still passed
        // to DefaultLatestReleaseApi.
        if (this.options.isEnabled()) {
            this.updateManager = new UpdateManager(this.contextRef.get(), Options.getMinVersion(options), Options.getMaxVersion(options));
        }
        if (options.isTesting()) ASLogger.i("LatestRelease is in Testing Mode");
        this.api = new DefaultLatestReleaseApi(this.updateManager);
    }

    /**
     * First tries the VERSION_CODE constant of the BuildConfig class named after the package,
     * using reflection. If that class or field cannot be read, it falls back to the
     * PackageManager's versionCode. Returns 0 when both fail.
     */
    public static int getVersionCode(Context context) {
        int result = 0;
        try {
            Class<?> buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            Field buildVersionCode = buildConfigClass.getField("VERSION_CODE");
            result = buildVersionCode.getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    public static void cancelVersionRequest() {
        // Cancels only the requests tagged with this exact string.
        AndroidNetworking.forceCancel("REQ_UPDATE_APP_INFO");
    }

    /**
     * The first call wins; later calls with different options are ignored because the instance
     * already exists.
     */
    public static void init(@NonNull Context context, @NonNull Options options) {
        if (instance == null) {
            synchronized (LatestRelease.class) {
                if (instance == null) {
                    instance = new LatestRelease(context, options);
                }
            }
        }
    }

    public static boolean isUpdateAvailable(@NonNull Context context, @NonNull AppUpdateInfo info) {
        boolean result = false;
        AppInfo current = buildCurrentInfo(context);
        // A different package id always yields false. For a matching id, current 12 versus update
        // 13 gives true, while 13 versus 13 gives false.
        if (TextUtils.equals(current.getPackageName(), info.getAppId())) {
            int currentVersionCode = current.getVersionCode();
            int updateVersionCode = info.getVersion();
            result = currentVersionCode < updateVersionCode;
        }
        return result;
    }

    /**
     * Returns an empty string if the package lookup throws.
     */
    public static String getVersionName(Context context) {
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static LatestRelease getInstance() {
        return instance;
    }

    public static AppInfo buildCurrentInfo(Context context) {
        // The language comes from the default locale as a bare language code, such as "en".
        return new AppInfo(context.getPackageName(), getVersionCode(context), getVersionName(context),
                Locale.getDefault().getLanguage());
    }

    public ApiCall<AppUpdateInfo> fetchVersionInfo(@NonNull Context context, @Nullable VersionCallback callback) {
        return this.api.getVersionInfo(buildCurrentInfo(context), callback);
    }

    /**
     * A null view is logged and ignored; views that are neither dialogs nor banners are silently
     * skipped.
     */
    public void showUpdateView(@Nullable UpdateView updateView) {
        if (updateView == null) {
            Log.e("LatestRelease", "Update View is null");
            return;
        }
        if (updateView instanceof UpdateDialogView) {
            ((UpdateDialogView) updateView).show();
        } else if (updateView instanceof UpdateBannerView) {
            ((UpdateBannerView) updateView).show();
        }
    }

    public LatestReleaseApi getApi() {
        return api;
    }

    public Options getOptions() {
        return options;
    }

    public static class Options {
        /**
         * Defaults apply until they are overwritten: disabled, range 0 to 13, not testing.
         */
        public boolean enabled = false;
        public Integer minVersion = 0;
        public Integer maxVersion = 13;
        public String appKey = "";

        public boolean testing = false;

        public Options(@Nullable String appKey, boolean enabled) {
            this.appKey = appKey;
            this.enabled = enabled;
        }

        public static Integer getMinVersion(Options options) {
            return options.minVersion;
        }

        public static Integer getMaxVersion(Options options) {
            return options.maxVersion;
        }

        public String getAppKey() {
            return appKey;
        }

        /**
         * The range changes only on options that were constructed as enabled; otherwise the
         * defaults stay. It returns this for chaining.
         */
        public Options setVersionRange(Integer minVersion, Integer maxVersion) {
            if (isEnabled()) {
                this.minVersion = minVersion;
                this.maxVersion = maxVersion;
            }
            return this;
        }

        public boolean isTesting() {
            return testing;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
