/*
 * Runs as a foreground service that watches the clipboard and turns copied Instagram or Twitter
 * links into queued downloads. onCreate prepares the context, managers, parser and notification
 * channel. onStartCommand then goes foreground under notification id 3100 and registers the
 * clipboard listener; onDestroy undoes both and disposes the stored subscription. A copied text
 * that passes the preference, debounce and network checks goes to
 * LinkDownloadParser.parseLinkCopy, observed on the main thread by a FastSaveLinkObserver.
 * downloadFiles appends links to the persisted DownloadInstaQueues and starts DownloadInstaService
 * with the first link when no download is running.
 */
package com.renritor.instavideo.photosaver.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.other.SplashActivity;

import io.data.LinkDownloadParser;
import io.data.model.FileDownloadLink;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import unnamed.FastSaveLinkObserver;
import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.RemoteConfig;
import unnamed.NetworkUtils;
import unnamed.Logger;

public class FastSaveService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {
    public String instagramDomain = "instagram.com";
    public String twitterDomain = "twitter.com";
    public Disposable disposable;
    public LinkDownloadParser linkParser;
    /**
     * Static, so it is shared by every instance and outlives the service; downloadFiles adds to it
     * only while it is empty.
     */
    public static List<FileDownloadLink> pendingLinks = new LinkedList<>();
    public Context context;
    public NotificationManager notificationManager;
    public ClipboardManager clipboardManager;
    /**
     * Time in milliseconds of the last clipboard change that passed the one-second check; the
     * starting value 0 lets the first change through.
     */
    public long lastClipTime = 0;
    /**
     * Id of the channel made in createNotificationChannel; the notification built for O and later
     * names this channel.
     */
    public final String channelId = "fast save channel";
    public final String logTag = "TUNV-FastSave";

    /**
     * Stores the given subscription on the service and returns it unchanged, so cancelDisposable
     * can end it in onDestroy.
     */
    public static Disposable setDisposable(FastSaveService service, Disposable disposable) {
        service.disposable = disposable;
        return disposable;
    }

    public final void cancelDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final Notification buildNotification() {
        Intent intentNotify = new Intent(context, SplashActivity.class);
        intentNotify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes 30 here and 20 for the button keep the two PendingIntents distinct;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        PendingIntent statusPendingIntent = PendingIntent.getActivity(context, 30, intentNotify, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent buttonIntent = new Intent(context, StopAutoListenReceiver.class);
        buttonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the action button broadcasts this intent to StopAutoListenReceiver with the
        // action action_stop_fast_save.
        buttonIntent.setAction("action_stop_fast_save");
        PendingIntent btPendingIntent = PendingIntent.getBroadcast(context, 20,
                buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        // The button label follows the current setting: the disable text while auto fast save is
        // on and the enable text while it is off. The notification therefore has to be rebuilt
        // after the setting changes.
        String buttonTitle = getString(AppPreferences.getInstance(FastSaveService.this).isAutoFastSave() ? R.string.noti_fast_save_disable : R.string.noti_fast_save_enable);
        Notification noti;
        // From O on, sound and importance come from the channel; the older branch sets sound and
        // priority on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Icon stopIcon = Icon.createWithResource(context, R.drawable.ic_stop_black_24dp);
            Notification.Action.Builder builder = new Notification.Action.Builder(stopIcon, buttonTitle, btPendingIntent);

            noti = new Notification.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_noti_download)
                    .setLargeIcon(icon)
                    .setColor(ContextCompat.getColor(this, R.color.color_web_progress))
                    .setContentTitle(getString(R.string.home_fast_save))
                    .setContentText(getString(R.string.home_toast_copy_link))
                    .setStyle(new Notification.BigTextStyle().bigText(getString(R.string.home_toast_copy_link)))
                    .setContentIntent(statusPendingIntent)
                    .setAutoCancel(true)
                    .addAction(builder.build())
                    .build();
            // Assignment replaces all flags the builder set with FLAG_NO_CLEAR alone, so the
            // notification stays when the user clears notifications.
            noti.flags = Notification.FLAG_NO_CLEAR;
        } else {
            noti = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.ic_noti_download)
                    .setLargeIcon(icon)
                    .setColor(ContextCompat.getColor(this, R.color.color_web_progress))
                    .setContentTitle(getString(R.string.home_fast_save))
                    .setContentText(getString(R.string.home_toast_copy_link))
                    .setStyle(new Notification.BigTextStyle().bigText(getString(R.string.home_toast_copy_link)))
                    .setContentIntent(statusPendingIntent)
                    .setSound(null)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .addAction(R.drawable.ic_stop_black_24dp, buttonTitle, btPendingIntent).build();
            noti.flags = Notification.FLAG_NO_CLEAR;
        }

        return noti;
    }
    public final void showNotification() {
        Notification noti = buildNotification();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id 3100 as startForeground, so this replaces the foreground notification
        // in place, for example to refresh the button label.
        manager.notify(3100, noti);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("Fastsave oncreate");
        // All later notification, network and queue calls use this application context rather than
        // the service.
        context = getApplicationContext();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        linkParser = LinkDownloadParser.getInstance();
        // Must run before onStartCommand builds the notification, since from O on that
        // notification names this channel.
        createNotificationChannel();
    }

    @Override
    public void onDestroy() {
        Logger.debug("Fastsave destroy");
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(this);
        }
        if (notificationManager != null) {
            notificationManager.cancel(3100);
        }
        cancelDisposable();
        super.onDestroy();
    }

    @Override
    public void onPrimaryClipChanged() {
        // The auto-download and auto fast save preferences must both be on. Copies made while
        // BrowserSocialDownloadActivity is resumed are ignored.
        if (!AppPreferences.getInstance(this).isAutoDownload()) {
            return;
        }
        if (!AppPreferences.getInstance(FastSaveService.this).isAutoFastSave()) {
            return;
        }
        if (BrowserSocialDownloadActivity.isResumed) {
            return;
        }
        // The event is logged for every change that passes these three checks, before the
        // clipboard is read.
        Analytics.getInstance().logEvent("CLICK_DOWNLOAD_FAST_SAVE");
        try {
            long now = System.currentTimeMillis();
            if (!clipboardManager.hasPrimaryClip()) {
                return;
            }
            // Ignore clipboard changes that arrive less than a second apart
            long elapsed = now - lastClipTime;
            // Only accepted changes move lastClipTime: with an accepted change at 0 ms, one at 400
            // ms is dropped and one at 1100 ms passes. The time is stored before the network
            // check, so a change dropped for lack of network still starts a new window.
            if (elapsed < 1000) {
                return;
            }
            lastClipTime = now;
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }
            ClipData data = clipboardManager.getPrimaryClip();
            if (data == null) {
                return;
            }
            String copiedURL = "";
            // Only the first clip item is read; a clip without text leaves the empty string, which
            // handleCopiedLink rejects.
            if (data.getItemAt(0).getText() != null) {
                copiedURL = data.getItemAt(0).getText().toString();
            }
            Logger.log(logTag, "onPrimaryClipChanged: copiedURL = " + copiedURL);
            handleCopiedLink(copiedURL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("Fastsave onStartCommand");
        boolean updateNotify = false;
        if (intent != null) {
            // The updateNotify extra defaults to false, so a start without it takes the foreground
            // branch.
            updateNotify = intent.getBooleanExtra("updateNotify", false);
        }

        // An update request only redraws the notification; every other start, including a null
        // intent from a sticky restart, re-enters the foreground and registers the listener once.
        if (updateNotify) {
            showNotification();
        } else {
            startForeground(3100, buildNotification());
            // Removed first, so that onDestroy's single removal unregisters it.
            clipboardManager.removePrimaryClipChangedListener(this);
            clipboardManager.addPrimaryClipChangedListener(this);
        }

        // Sticky, so the system may restart the service with a null intent, which the branch above
        // treats as a full start.
        return START_STICKY;
    }

    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Default importance with a null sound gives a visible but silent channel.
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                "fast save video", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public final void handleCopiedLink(final String copiedURL) {
        // A plain substring test: any text that contains either domain anywhere is sent to the
        // parser, not only URLs whose host is that domain.
        if (containsDomain(copiedURL, instagramDomain) || containsDomain(copiedURL, twitterDomain)) {
            linkParser.parseLinkCopy(copiedURL)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FastSaveLinkObserver(this));
        }
    }

    public boolean containsDomain(String copiedURL, String domain) {
        // TextUtils.isEmpty is also true for null, so null or empty text never matches.
        return !TextUtils.isEmpty(copiedURL) && copiedURL.contains(domain);
    }

    public void downloadFiles(List<FileDownloadLink> downloads) {
        Log.i(logTag, "downloadFileOther: " + downloads.size());
        // An empty list returns before the queue file is touched.
        if (downloads.isEmpty()) return;

        // The whole queue is read from disk, extended and written back below, so the file holds
        // the new links even when no download starts here.
        DownloadInstaQueues queues = DownloadInstaQueues.load(context);
        queues.addDownloadQueues(downloads);

        boolean finishEnabled = RemoteConfig.getInstance().getBoolean("download_finish_enable", true);
        AppPreferences adHelper = AppPreferences.getInstance(FastSaveService.this);
        long lastTime = adHelper.getLastLimitTime();
        Calendar calNow = Calendar.getInstance();
        // Only the day of the year is compared, not the year. A stored time on day 45 with now on
        // day 46 resets the limit, but the same day number a year later does not.
        int nowDays = calNow.get(Calendar.DAY_OF_YEAR);
        calNow.setTimeInMillis(lastTime);
        // Reset the limit when the stored time is from another day
        if (nowDays != calNow.get(Calendar.DAY_OF_YEAR)) {
            adHelper.setLimitWatchAds(false);
        }
        boolean limitWatchAds = adHelper.isLimitWatchAds();
        // pendingLinks takes the new links only when it is empty, the remote flag
        // download_finish_enable is on (true when unset) and the ad limit is not reached;
        // otherwise it keeps what it holds.
        if (pendingLinks != null && pendingLinks.size() == 0 && finishEnabled && !limitWatchAds) {
            pendingLinks.addAll(downloads);
        }

        queues.save(context);

        // While a download is running nothing is started, and the links wait in the saved queue.
        if (!DownloadInstaService.downloading) {
            // Only the first link is passed to the service. A null first entry ends here, with the
            // links still queued.
            FileDownloadLink fileDownload = downloads.get(0);
            if (fileDownload == null) {
                return;
            }
            Intent intent = new Intent(context, DownloadInstaService.class);
            intent.putExtra("download_model", fileDownload);
            // From O on, ContextCompat uses startForegroundService, which requires
            // DownloadInstaService to call startForeground shortly after it starts.
            ContextCompat.startForegroundService(context, intent);
        }
    }
}
