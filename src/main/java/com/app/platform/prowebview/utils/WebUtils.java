/*
 * Gives the current process its own WebView data directory by using its process name as the
 * suffix. On Android P and later, this has to run before any WebView is created in that process.
 */
package com.app.platform.prowebview.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.util.List;

public class WebUtils {

    public static void setProcessNameWebView(Context context){
        // The package name is kept if the lookup throws or no running process matches this pid.
        String processName = context.getPackageName();
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setDataDirectorySuffix exists only from API 28, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(processName);
        }
    }
}
