/*
 * Turns a discovery alarm broadcast into a notification. onReceive accepts only the discovery
 * action, and only when isIntervalElapsed allows it. It then creates the notification channel on
 * Android O and later and fetches a preview bitmap on the io scheduler. A NotificationCallback
 * holding this receiver, the manager and the context gets its result on the main thread. The notification opens HomeActivity on the discovery view. When no photo was obtained, it
 * also adds an error extra and falls back to big text.
 */
package com.renritor.instavideo.photosaver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;

import io.data.instagram.InstaRequest;

import unnamed.AppPreferences;
import unnamed.PreviewBitmapFunction;
import unnamed.NetworkUtils;
import unnamed.NotificationCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Read from the settings on each broadcast; with none stored it is 0, so the first check
     * passes for any current time more than one hour after the epoch.
     */
    public long lastAlarmTime = 0;

    /**
     * Static entry point that delegates to buildNotification on the given receiver instance.
     */
    public static Notification createNotification(AlarmReceiver receiver, Context context, Bitmap largeIcon, boolean hasPhoto) {
        return receiver.buildNotification(context, largeIcon, hasPhoto);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.renritor.instavideo.ALARM_DISCOVERY", intent.getAction())) {
            // Check time: the system makes a new receiver for each broadcast, so the last time
            // is kept in the settings.
            lastAlarmTime = AppPreferences.getInstance(context).get("key_last_alarm_time", 0L);
            if (!isIntervalElapsed(System.currentTimeMillis())) return;
            AppPreferences.getInstance(context).put("key_last_alarm_time", lastAlarmTime);
            // Fetch discover
            showDiscoveryNotification(context);
        }
    }

    public final void showDiscoveryNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager nothing is fetched or posted.
        if (notificationManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id "Discovery" must match the one given to the builder, because Android
            // O and later drop notifications posted to a channel that does not exist. Creating a
            // channel whose id already exists does not add a second channel.
            NotificationChannel notificationChannel = new NotificationChannel("Discovery", "Discovery", importance);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        fetchPreviewBitmap(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationCallback(this, notificationManager, context));
    }

    public final Notification buildNotification(Context context, Bitmap largeIcon, boolean hasPhoto) {
        Intent caller = new Intent(context, HomeActivity.class);
        // The discovery extra is always set. The error extra is added only when no photo was
        // obtained.
        caller.putExtra("open_discovery", true);
        if (!hasPhoto) {
            caller.putExtra("k_extras_open_discovery_error", true);
        }
        // Request code 1002 is fixed and FLAG_UPDATE_CURRENT is used, so each new notification
        // rewrites the extras of the existing pending intent. For example, the error flag is added
        // or removed to match the latest result.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1002, caller,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "Discovery")
                        .setSmallIcon(R.drawable.ic_discover)
                        .setLargeIcon(largeIcon)
                        .setColor(ContextCompat.getColor(context, R.color.gradient_end))
                        .setContentTitle(context.getString(R.string.noti_discovery_title))
                        .setContentText(context.getString(R.string.noti_discovery_content))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .addAction(R.drawable.ic_discover, context.getString(R.string.noti_view), contentIntent);

        // With a photo the expanded view shows the bitmap. Without one it shows the content text
        // in full.
        if (hasPhoto) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeIcon));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.noti_discovery_content)));
        }

        Notification notif = builder.build();
        // Assigning the flags replaces every flag set by build() with FLAG_AUTO_CANCEL alone.
        notif.flags = Notification.FLAG_AUTO_CANCEL;
        return notif;
    }

    public final Observable<Bitmap> fetchPreviewBitmap(Context context) {
        String discoverUrl = AppPreferences.getInstance(context).getUrlCookieDiscover();
        String cookie = CookieManager.getInstance().getCookie(discoverUrl);
        // With no cookie for the discover URL or no network, an error is returned and
        // InstaRequest is never called.
        if (TextUtils.isEmpty(cookie) || !NetworkUtils.isNetworkAvailable(context)) {
            return Observable.error(new Throwable("eror"));
        }
        // The stored cookie and the value 1 go to InstaRequest.fetch, and a PreviewBitmapFunction
        // holding this receiver and the context is chained onto the result.
        return InstaRequest
                .fetch(cookie, 1)
                .flatMapObservable(new PreviewBitmapFunction(this, context));
    }

    /**
     * Example: with lastAlarmTime 1,000,000, a currentTime of 4,000,000 gives 3,000,000 ms, which
     * is not above one hour (3,600,000 ms), so the check returns false. At 4,700,000 it passes and
     * stores the new time. A lastAlarmTime later than now, as after a clock change, also passes.
     */
    public final boolean isIntervalElapsed(long currentTime) {
        long duration = currentTime - lastAlarmTime;
        if (duration > 60 * 60 * 1_000L || lastAlarmTime > currentTime) {
            // Update last alarm time
            lastAlarmTime = currentTime;
            return true;
        }
        return false;
    }
}
