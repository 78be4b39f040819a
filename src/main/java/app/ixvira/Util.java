/*
 * Static helpers that read device, network and package facts from a Context, returning null where
 * the package manager or application info cannot give a value.
 */
package app.ixvira;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device and package facts that the events carry.
 */
public final class Util {

    /** Switches the listeners' alternate flow; off in this build. */
    public static boolean enabled;

    /**
     * True only when the connectivity service exists and reports an active network that is
     * connected. No service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Boxed, so a package the manager cannot find yields null instead of a number.
     */
    public static Integer getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static String getInstallSource(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static Integer getTargetSdk(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info == null ? null : info.targetSdkVersion;
    }

    public static Integer getOsSdk() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Flags 0 asks for the basic package info only. A NameNotFoundException becomes null, which
     * both version getters pass on to their callers.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
