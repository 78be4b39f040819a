package com.renritor.instavideo.photosaver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.renritor.instavideo.photosaver.service.AlarmReceiver;

import app.ixvira.Aslytic;
import net.valvinex.common.latestrelease.LatestRelease;
import unnamed.ActivityTracker;
import unnamed.RemoteConfig;

/**
 * The Application class: holds the app-wide flags that the screens and services read and write,
 * and sets going at launch what the screens expect to find running: the foreground tracker,
 * Firebase, the analytics, the remote config, the update check and the discovery alarm.
 */
public class MainApplication extends Application {

    /** Cleared once the launch rate dialog has been asked for (HomeActivity). */
    public static boolean canShowRateDialog = true;
    /** Set when a download finished since the Downloaded tab was last seen. */
    public static boolean hasNewDownload;
    /** When the download-finished screen was last closed; DownloadInstaService waits 30 s after it. */
    public static long lastFinishShownTime;
    /** True while one of the app's activities is in front. */
    public static boolean isInForeground;
    /** True while the download-finished screen exists. */
    public static boolean downloadFinishShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityTracker.attach(this);
        // no push service here: Firebase gets plain local options
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0")
                    .setProjectId(getPackageName())
                    .setApiKey("local")
                    .setGcmSenderId("0")
                    .build());
        }
        Aslytic.init(this);
        RemoteConfig.init(this);
        LatestRelease.init(this, new LatestRelease.Options(null, true));
        // The discovery alarm, hourly; AlarmReceiver posts at most one notification an hour.
        Intent discovery = new Intent("com.renritor.instavideo.ALARM_DISCOVERY").setClass(this, AlarmReceiver.class);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR,
                PendingIntent.getBroadcast(this, 0, discovery, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
