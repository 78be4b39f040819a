/*
 * Shows a download's progress as an ongoing notification and, afterwards, a completion
 * notification for the saved file. The constructor creates the two notification channels on
 * Android O and above when they are missing, starts a dedicated handler thread and prepares the
 * progress builder. startProgressUpdates begins a loop that compares the file's current length
 * with the total from setTotalSize and reposts itself every second on that thread.
 * stopProgressUpdates ends the loop, cancels the progress notification and quits the thread. file
 * and totalSize are volatile because a caller writes them while the loop reads them.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.format.Formatter;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.videoplayer.VideoPlayerActivity;

import java.io.File;

public class ProgressNotifier {
    public final Context context;
    public NotificationManager notificationManager;
    public Handler handler;
    public NotificationCompat.Builder builder;
    public volatile File file;
    /**
     * Zero means the total is unknown, and the progress bar is then shown as indeterminate.
     */
    public volatile long totalSize = 0;
    public ProgressUpdater progressUpdater;

    public final String channelDownloading = "channel_downloading";
    public final String channelDownloadCompleted = "channel_download_completed";
    /**
     * The fixed id means every progress update replaces the previous one, and all instances share
     * that single slot.
     */
    public final int notificationId = 77777;

    public ProgressNotifier(Context context, String title) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26 on; on older versions the channel ids given to the
            // builders are ignored.
            if (isChannelAbsent(channelDownloading)) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelDownloading, "Downloading Notification", NotificationManager.IMPORTANCE_LOW));
            }
            if (isChannelAbsent(channelDownloadCompleted)) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelDownloadCompleted, "Download finish Notification", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        HandlerThread handlerThread = new HandlerThread("downloadNotificationThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The builder is reused by every tick, which changes only the progress and the content
        // text.
        builder = new NotificationCompat.Builder(context, channelDownloading)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setContentTitle(context.getString(R.string.notify_downloading, title))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(createContentIntent());

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final boolean isChannelAbsent(String id) {
        return notificationManager.getNotificationChannel(id) == null;
    }

    public final PendingIntent createContentIntent() {
        Intent intent = new Intent(context, HomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing HomeActivity to the front instead of
        // stacking a new one above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fixed request code of 0 makes every call resolve to the same PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public void startProgressUpdates() {
        progressUpdater = new ProgressUpdater();
        // Assigning the field before calling run matters, because a tick posts only while it is
        // the current updater. run is called directly, so the first tick executes on the calling
        // thread and later ticks run on the handler thread.
        progressUpdater.run();
    }

    public void setTotalSize(File file, long total) {
        Logger.debug("setTotalSize: " + total);
        this.file = file;
        this.totalSize = total;
    }

    public void showCompletedNotification(String fileName) {
        String directory = FileUtils.getDownloadDir();
        String pathToFile = directory + "/" + fileName;
        File downloadedFile = new File(directory, fileName);
        boolean isImage = FileUtils.isImage(fileName);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // A file that is neither an image nor a video keeps the launcher icon, and so does an
        // exception while reading a thumbnail, which is only printed.
        try {
            if (isImage) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.outHeight = 100;
                o.outWidth = 100;
                bitmap = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath(), o);
            } else if (FileUtils.isVideo(fileName)) {
                bitmap = ThumbnailUtils.createVideoThumbnail(pathToFile, MediaStore.Video.Thumbnails.MINI_KIND);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationCompat.Builder completeBuilder = new NotificationCompat.Builder(context, channelDownloadCompleted)
                .setContentTitle(context.getString(R.string.notify_des_download_finished))
                .setContentText(fileName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(bitmap)
                .setContentIntent(createPlayIntent(fileName));

        // The cast applies before the division, so the id is the int-truncated millisecond clock
        // divided by 1000. For example, a truncated clock of 1,234,567,890 gives id 1,234,567. The
        // id changes each second, so completions in different seconds stand side by side, while
        // two in the same second replace each other.
        notificationManager.notify((int) System.currentTimeMillis() / 1000, completeBuilder.build());
    }

    public final PendingIntent createPlayIntent(String fileName) {
        Intent cIntent = new Intent(context, VideoPlayerActivity.class);
        cIntent.putExtra("data_notify_download_completed", fileName);
        cIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cIntent.putExtra("data_notify_download_completed", fileName);
        // The request code changes every ten seconds. Because of FLAG_UPDATE_CURRENT, two
        // completions in the same window share one PendingIntent, and the later file name
        // overwrites the extra.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis() / 10000, cIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Works without a prior start: the removal is skipped, and the progress notification is still
     * cancelled. The notifier's thread ends here.
     */
    public synchronized void stopProgressUpdates() {
        if (progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
            progressUpdater = null;
        }
        notificationManager.cancel(notificationId);
        // quitSafely still delivers messages that are already due, then stops the thread. Later
        // posts to this handler are dropped, so updates cannot be restarted on this instance.
        handler.getLooper().quitSafely();
    }

    /**
     * Runs once per second until stopProgressUpdates; a tick running meanwhile neither posts nor
     * reposts.
     */
    private class ProgressUpdater implements Runnable {

        @Override
        public void run() {
            String prog;
            try {
                if (file != null) {
                    // An unknown total shows an indeterminate bar and only the bytes received so
                    // far.
                    if (totalSize == 0) {
                        String currentSize = file.exists() ? Formatter.formatFileSize(context, file.length()) : "0KB";
                        builder.setProgress(100, 0, true).setContentText(currentSize);
                    } else {
                        // For example, 2,500,000 of 10,000,000 bytes gives 25.0, which is shown as
                        // 25%. Rounding up turns even 1 byte into 1%, and the clamp keeps a file
                        // larger than the reported total at 100.
                        int progress = (int) Math.ceil((double) file.length() / totalSize * 100.0);
                        progress = progress >= 100 ? 100 : progress;
                        String milestone = Formatter.formatFileSize(context, file.length());
                        String total = Formatter.formatFileSize(context, totalSize);
                        prog = milestone + "/" + total + "   " + progress + "%";
                        builder.setProgress(100, progress, false).setContentText(prog);
                    }
                }
            } catch (Exception e) {
                // Errors while reading the file or formatting sizes only skip this tick's text;
                // the notification is still posted and rescheduled.
                e.printStackTrace();
            }
            synchronized (ProgressNotifier.this) {
                if (progressUpdater != this) return;
                // Notifying inside the lock means stopProgressUpdates cannot cancel the
                // notification between the check and this call, which would make it reappear.
                notificationManager.notify(notificationId, builder.build());
                handler.postDelayed(this, 1000);
            }
        }
    }
}
