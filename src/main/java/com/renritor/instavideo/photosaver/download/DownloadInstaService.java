/*
 * Runs file downloads as a foreground service. Each start command that carries a "download_model"
 * link is copied over HTTP into the download directory on an RxJava IO thread, and a partial file
 * already on disk is resumed with a Range request. When a link ends, it is removed from the saved
 * queue, the next queued link starts on the same thread, and an EventBus event is posted; finished
 * files are also stored in DownloadStorage. The static downloading flag ties the threads together:
 * start commands are skipped while it is set, and clearing it ends the copy loop. A finish screen
 * opens once every link in FastSaveService.pendingLinks has ended.
 */
package com.renritor.instavideo.photosaver.download;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renritor.instavideo.photosaver.MainApplication;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.other.SplashActivity;
import com.renritor.instavideo.photosaver.videoplayer.DownloadFinishActivity;

import io.data.model.FileDownloadLink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import unnamed.DownloadObserver;
import unnamed.DownloadSource;
import unnamed.ProgressNotifier;
import unnamed.DownloadEvent;
import unnamed.AppPreferences;
import unnamed.RemoteConfig;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.DownloadItem;
import unnamed.DownloadStorage;

public class DownloadInstaService extends Service {

    /**
     * Id of the low-importance channel that createNotificationChannel creates and that the
     * foreground notification uses on Android O and later.
     */
    public final String channelId = "Download file channel";
    /**
     * Returned by onBind, so that a client in the same process can reach this instance through
     * getService.
     */
    public final IBinder binder = new LocalBinder();
    public DownloadStorage downloadStorage;
    public EventBus eventBus;
    /**
     * Subscription of the current Rx download, which disposeSubscription ends before a new
     * download and in onDestroy; in this class it is assigned only in setSubscription.
     */
    public Disposable subscription;
    /**
     * Created anew for each network download in downloadFile; writeResponse uses it without a null
     * check, while the other callers check for null.
     */
    public ProgressNotifier progressNotifier;
    /**
     * File being written, which onDownloadFinished emits; onDestroy sets it to null, and that also
     * ends a running copy loop at its next check.
     */
    public File outputFile = null;
    /**
     * downloadedBytes is the length already on disk when a download resumes; startDownload resets
     * it to 0, and it is added to the length of a 206 answer.
     */
    public long downloadedBytes = 0, startedAt = 0;
    /**
     * Expected final size of outputFile; it is 0 or -1 when the server gives no usable length, and
     * the copy then reads to the end of the stream.
     */
    public long totalBytes = 0;
    /**
     * Taken from the answer's Content-Type header and stored with the DownloadItem.
     */
    public String contentType = "";

    public NotificationManager notificationManager;
    /**
     * Static and volatile because the main thread sets or clears it (onStartCommand, onDestroy)
     * while the IO thread reads it in the copy loop; while it is set, onStartCommand starts no
     * second download.
     */
    public static volatile boolean downloading;

    /**
     * mediaList and completedCount collect the ended links that match FastSaveService.pendingLinks
     * until all of them have ended and the finish screen opens.
     */
    public ArrayList<DownloadItem> mediaList = new ArrayList<>();
    public int completedCount;

    /**
     * Called on every start command, stop requests included, so the service is in the foreground
     * before either branch runs. Tapping the notification opens SplashActivity, and the STOP
     * action broadcasts "action_stop_downloading" to StopAutoListenReceiver; the request codes 121
     * and 122 keep the two PendingIntents apart.
     */
    public final void showForegroundNotification() {
        String title = "File downloading...";
        Intent resultIntent = new Intent(this, SplashActivity.class);
        resultIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent activePendingIntent = PendingIntent.getActivity(this, 121, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intentAction = new Intent(this, StopAutoListenReceiver.class);
        intentAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAction.setAction("action_stop_downloading");
        PendingIntent stopIntent = PendingIntent.getBroadcast(this,122,intentAction,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Notification notification;
        // From Android O a notification must name a channel, which onCreate has already created;
        // older versions take the sound and the priority on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Icon icon = Icon.createWithResource(this, R.drawable.ic_stop_black_24dp);
            Notification.Action.Builder stopAction = new Notification.Action.Builder(icon, "STOP", stopIntent);
            notification =
                    new Notification.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_noti_download)
                            .setLargeIcon(bmp)
                            .setColor(ContextCompat.getColor(this, R.color.blue))
                            .setContentTitle(title)
                            .setContentIntent(activePendingIntent)
                            .addAction(stopAction.build())
                            .setAutoCancel(true)
                            .build();
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        else {
            notification =
                    new Notification.Builder(this)
                            .setSmallIcon(R.drawable.ic_noti_download)
                            .setLargeIcon(bmp)
                            .setContentTitle(title)
                            .setContentIntent(activePendingIntent)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .addAction(R.drawable.ic_stop_black_24dp,"STOP",stopIntent)
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_LOW)
                            .build();
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        // onDestroy cancels this same id.
        int notificationId = 2100;
        startForeground(notificationId, notification);
    }
    /**
     * Starts one link and is also called again by onFileSaved for each queued link. Without
     * WRITE_EXTERNAL_STORAGE it returns before downloading is set, so nothing is written, emitted
     * or removed from the queue.
     */
    public void startDownload(ObservableEmitter<File> emitter, @NonNull Intent intent) {
        if (permissionDenied()) {
            Logger.d("Permission denied");
            return;
        }
        // Resetting downloadedBytes keeps the resume offset of an earlier file out of this one;
        // writeResponse sets it again when a partial file exists.
        downloading = true;
        downloadedBytes = 0;
        downloadFile(emitter, intent);
    }

    /**
     * Emits outputFile whenever the emitter is live, even after a stop request. The rest runs only
     * while downloading is still set, so a stopped download is neither recorded nor removed from
     * the queue, and no next link starts. Otherwise the link leaves the saved queue, a
     * DownloadItem with the path and content type is stored, the progress notification turns into
     * a completed one, and onFileSaved moves on.
     */
    public final void onDownloadFinished(ObservableEmitter<File> emitter, Intent intent) {
        Logger.d("Service downloadFinished: cancel notify");
        if (!emitter.isDisposed()) {
            emitter.onNext(outputFile);
            if (!downloading)
                return;
            downloading = false;
            FileDownloadLink fileDownload = (FileDownloadLink) intent.getSerializableExtra("download_model");
            String name = fileDownload.getFileName();
            // The queue is loaded from storage at this point, so onFileSaved later sees it with
            // this link already deleted.
            DownloadInstaQueues savedQueue = DownloadInstaQueues.load(getApplicationContext());
            savedQueue.deleteItemFinishVideo(getApplicationContext(), fileDownload.link);
            DownloadItem downloadItem = new DownloadItem(
                    fileDownload.link,
                    fileDownload.pageUrl,
                    fileDownload.shortCode,
                    outputFile.getAbsolutePath(),
                    name,
                    contentType
            );
            downloadStorage.insert(downloadItem);
            if (progressNotifier != null) {
                progressNotifier.stopProgressUpdates();
                progressNotifier.showCompletedNotification(name);

            }
            onFileSaved(emitter, savedQueue, intent, fileDownload);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Runs before the first onStartCommand, so the channel exists before
     * showForegroundNotification posts to it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("Service onCreate");
        downloadStorage = new DownloadStorage(this);
        eventBus = EventBus.getDefault();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
    }

    /**
     * A "stop_download" action, as sent by requestStop, stops an idle service; during a download
     * it only clears downloading, which ends the copy loop on the IO thread. Any other non-null
     * intent starts a download only when none is running, and a null intent only shows the
     * notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("Service onStartCommand");
        showForegroundNotification();
        if (intent != null && intent.getAction() != null && intent.getAction().equals("stop_download")) {
            if (!downloading)
                stopDownloadService();
            else
                downloading = false;
            return super.onStartCommand(intent, flags, startId);
        }

        if (intent != null && !downloading)
            startRxDownload(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Does nothing below Android O, where channels do not exist.
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "download all file", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            channel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Clearing downloading and outputFile makes a copy loop still running on the IO thread break
     * at its next check.
     */
    @Override
    public void onDestroy() {
        Logger.d("Service onDestroy: ");
        disposeSubscription();
        releaseProgressNotifier();
        if (notificationManager != null)
            notificationManager.cancel(2100);
        downloading = false;
        outputFile = null;
        super.onDestroy();
    }

    public final boolean permissionDenied() {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns a base name, without the type, that is free in the download directory. Characters
     * other than word characters, space, parentheses, apostrophe, "!", brackets and hyphen are
     * removed; names longer than 127 characters are cut to 100, and an empty result becomes
     * "video". Example with type ".mp4": "a/b?" becomes "ab", and if "ab.mp4" and "ab 1.mp4" exist
     * the result is "ab 2".
     */
    public String buildUniqueFileName(String fileName, String type) {
        String directory = FileUtils.getDownloadDir();
        fileName = fileName.replaceAll("[^\\w ()'!\\[\\]\\-]", "").trim();
        if (fileName.length() > 127)
            fileName = fileName.substring(0, 100);
        else if (fileName.equals(""))
            fileName = "video";
        File f = new File(directory, fileName + type);
        StringBuilder uniqueName = new StringBuilder(fileName);
        int count = 0;
        while (f.exists()) {
            // A new builder on each try keeps a single counter suffix, so the names go "ab 1", "ab
            // 2" rather than "ab 1 2".
            uniqueName = new StringBuilder(fileName);
            count++;
            uniqueName.append(" ").append(count);
            f = new File(directory, uniqueName + type);
        }
        return uniqueName.toString();
    }


    /**
     * Disposes any earlier subscription, then runs DownloadSource on an IO thread with
     * DownloadObserver as the subscriber; the call returns at once.
     */
    public final void startRxDownload(Intent intent) {
        Logger.d("===>service rxDownloadFile");
        disposeSubscription();

        Observable.create(new DownloadSource(this, intent))
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadObserver(this));
    }

    /**
     * Failure path for a link. It stops progress updates and, unless a stop request has already
     * cleared downloading, removes the link from the saved queue and hands over to onFileSaved.
     * Nothing is emitted and no DownloadItem is stored.
     */
    public final void onLinkNotFound(ObservableEmitter<File> emitter, Intent intent) {
        Logger.d("Service linkNotFound: cancel notify");
        releaseProgressNotifier();
        if (!downloading) return;
        downloading = false;
        FileDownloadLink fileDownloadLink = (FileDownloadLink) intent.getSerializableExtra("download_model");
        DownloadInstaQueues savedQueue = DownloadInstaQueues.load(getApplicationContext());
        savedQueue.deleteItemFinishVideo(getApplicationContext(), fileDownloadLink.link);
        Logger.d("Service linkNotFound: " + fileDownloadLink.link);
        onFileSaved(emitter, savedQueue, intent, fileDownloadLink);
    }

    /**
     * Runs the whole download on the calling thread. A missing model or an empty link clears
     * downloading and returns with nothing emitted. A file name that downloadStorage already holds
     * is finished at once, without network access. Otherwise the answer is written to outputFile,
     * and the result of writeResponse chooses between onDownloadFinished and onLinkNotFound; any
     * exception also leads to onLinkNotFound.
     */
    public final void downloadFile(ObservableEmitter<File> emitter, @NonNull Intent intent) {
        HttpURLConnection connection = null;
        try {

            FileDownloadLink model = (FileDownloadLink) intent.getSerializableExtra("download_model");
            if (model == null || TextUtils.isEmpty(model.link)) {
                downloading = false;
                return;
            }

            // model.name is replaced here, before getFileName is called and before the storage
            // check.
            model.name = buildUniqueFileName(model.name, model.type);

            EventBus.getDefault().post(new DownloadEvent(4));
            String filename = model.getFileName();
            //case filename exited in download folder
            if (downloadStorage.containsFile(filename)) {
                outputFile = new File(FileUtils.getDownloadDir(), filename);
                onDownloadFinished(emitter, intent);
                return;
            }

            URL u = new URL(model.link);
            connection = (HttpURLConnection) u.openConnection();
            if(connection==null){
                onLinkNotFound(emitter,intent);
                return;
            }
            String directory = FileUtils.getDownloadDir();

            // Must be set before writeResponse, which calls it without a null check.
            progressNotifier = new ProgressNotifier(this, filename);

            outputFile = new File(directory, filename);
            boolean success = writeResponse(connection);
            // The finally block disconnects again, which covers the paths that throw before this
            // line.
            connection.disconnect();
            if (success) onDownloadFinished(emitter, intent);
            else onLinkNotFound(emitter, intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            onLinkNotFound(emitter, intent);
        }
        finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Returns true when the file reached the expected length, when the length was unknown, or when
     * a stop request ended the copy. It returns false when an exception escapes or a known length
     * was not reached. Example: with totalBytes 1000 and a stream that ends at 700 bytes while
     * downloading is set, it returns false and downloadFile takes the failure path.
     */
    public final boolean writeResponse(HttpURLConnection connection) {
        boolean complete = true;
        FileOutputStream outputStream = null;
        try {
            if (outputFile.exists()) {
                // resume a partially downloaded file
                downloadedBytes = outputFile.length();
                // The Range header has to be set before connect(), because request properties
                // cannot change once the connection is made.
                connection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
                connection.connect();
                outputStream = new FileOutputStream(outputFile.getAbsolutePath(), true);
            }
            else {
                connection.connect();
                // If createNewFile returns false, no stream is opened and no bytes are copied.
                if (outputFile.createNewFile()) {
                    outputStream = new FileOutputStream(outputFile.getAbsolutePath(), true);
                }
            }

            // getHeaderLong gives 0 when the header is missing or not a number, and
            // getContentLength then gives -1 if the length is still unknown. Example: 400 bytes on
            // disk and a 206 answer with content-length 600 give totalBytes 1000.
            totalBytes = getHeaderLong(connection, "content-length", 0);
            if (totalBytes <= 0) totalBytes = connection.getContentLength();
            // A resumed answer's length covers only the remaining range; the part on disk is added.
            if (totalBytes > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL)
                totalBytes += downloadedBytes;
            // If the answer has no Content-Type entry, get returns null; the exception that
            // follows lands in the outer catch, so the method returns false.
            contentType = connection.getHeaderFields().get("Content-Type").get(0);

            // The notifier gets the target file and the expected size before it starts its own
            // updates.
            progressNotifier.setTotalSize(outputFile, totalBytes);
            progressNotifier.startProgressUpdates();

            if (outputStream != null) {
                if (outputFile.exists()) {
                    // Each transferFrom call moves at most 2048 bytes, and a return of 0 or less
                    // ends the loop as the end of the stream.
                    int bufferSize = 2048;
                    InputStream is = connection.getInputStream();
                    ReadableByteChannel rbc = Channels.newChannel(is);
                    FileChannel foc = outputStream.getChannel();

                    // Set to false before the copy, so an IOException thrown before the result is
                    // computed leaves the method returning false.
                    complete = false;
                    try {
                        long fileSize = outputFile.length();
                        // The loop ends once the file on disk reaches totalBytes, at the end of
                        // the stream, when downloading is cleared, or when outputFile becomes
                        // null. If the length is unknown (0 or -1), it reads to the end.
                        while (totalBytes <= 0 || fileSize < totalBytes) {
                            if (!downloading) {
                                releaseProgressNotifier();
                                break;
                            }
                            if (foc.transferFrom(rbc, 0, bufferSize) <= 0)
                                break;
                            // Progress is measured by the file's length on disk rather than by the
                            // bytes each call returns, so a resumed file counts its earlier part.
                            if (outputFile != null)
                                fileSize = outputFile.length();
                            else break;
                        }
                        // A stream that ends or fails short of a known length is not complete.
                        complete = !downloading || totalBytes <= 0 || fileSize >= totalBytes;
                        rbc.close();
                        is.close();
                        outputStream.flush();
                        outputStream.close();
                        foc.close();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        finally {
            // Closes the file on every path, also when the copy or the answer's headers fail.
            try {
                if (outputStream != null) outputStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return complete;
    }

    /**
     * Does nothing when no subscription has been set or when it is already disposed.
     */
    public final void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    /**
     * Posts DownloadEvent(5) first, then leaves the foreground, which removes the notification,
     * and ends the service.
     */
    public final void stopDownloadService() {
        EventBus.getDefault().post(new DownloadEvent(5));
        stopForeground(true);
        stopSelf();
    }

    /**
     * Asks the media scanner to index the file; any exception from sending is only printed.
     */
    public final void sendMediaScanBroadcast(File file) {
        try {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric value, so a missing
     * header yields def.
     */
    public long getHeaderLong(URLConnection connection, String name, long def) {
        String value = connection.getHeaderField(name);

        try {
            return Long.parseLong(value);
        }
        catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * Lets a component in the same process that binds through onBind call the service's public
     * methods directly.
     */
    public class LocalBinder extends Binder {
        public DownloadInstaService getService() {
            return DownloadInstaService.this;
        }
    }

    /**
     * Stops progress updates only; the notifier stays set.
     */
    public final void releaseProgressNotifier() {
        if (progressNotifier != null)
            progressNotifier.stopProgressUpdates();
    }

    // Stores the subscription of the running download so it can be disposed later
    public static Disposable setSubscription(DownloadInstaService downloadInstaService, Disposable subscription) {
        // Returns the same Disposable, so a caller can store it and use it in one expression.
        downloadInstaService.subscription = subscription;
        return subscription;
    }

    /**
     * This and the next two static methods only call the matching instance method on the given
     * service.
     */
    public static void stopFromService(DownloadInstaService downloadInstaService) {
        downloadInstaService.stopDownloadService();
    }

    public static void scanMediaFile(DownloadInstaService downloadInstaService, File file) {
        downloadInstaService.sendMediaScanBroadcast(file);
    }

    public static void releaseFromService(DownloadInstaService downloadInstaService) {
        downloadInstaService.releaseProgressNotifier();
    }

    /**
     * Sends the "stop_download" action through startService, so onStartCommand handles it: an idle
     * service stops, and a running download is told to end.
     */
    public static void requestStop(Context context){
        Intent intent = new Intent(context,DownloadInstaService.class);
        intent.setAction("stop_download");
        context.startService(intent);
    }

    /**
     * Runs after each ended link, from both onDownloadFinished and onLinkNotFound. If the saved
     * queue holds another link, it is put into the same intent and started at once on this thread.
     * That download, and any after it, runs to its end before the event for the current file is
     * posted, and each queued link adds one level of nesting. It then decides whether to open the
     * finish screen.
     */
    public final void onFileSaved(ObservableEmitter<File> emitter, DownloadInstaQueues savedQueue, Intent intent, FileDownloadLink fileDownloadLink){
        FileDownloadLink nextVideo = savedQueue.getTopVideo();

        if (nextVideo != null) {
            Logger.d("Service downloadFinished: next downloadLink = " + nextVideo.link);
            intent.putExtra("download_model", nextVideo);
            startDownload(emitter, intent);
        }
        MainApplication.hasNewDownload = true;
        // Posted for failed links as well as saved ones.
        eventBus.post(new DownloadEvent(1,fileDownloadLink.link, fileDownloadLink.getFileName()));

        long currentTime = System.currentTimeMillis();
        // Minimum gap between finish screens, in seconds, taken from remote config with a default
        // of 0. Example: a value of 30 with the last screen shown 20000 ms ago gives 20000 >
        // 30000, which is false, so the screen is not shown and the else branch clears
        // pendingLinks.
        int timeShowDownloadFinish = RemoteConfig.getInstance().getInt("time_show_download_finish", 0);

        boolean isCanShowDownloadFinish = (currentTime - MainApplication.lastFinishShownTime) > timeShowDownloadFinish * 1000;

        boolean invalidVip = !AppPreferences.getInstance(this).isVip();

        boolean dontShowFinish = AppPreferences.getInstance(this).isDontShowDownloadFinish();

        // All four must hold: the app is in the background, the gap has passed, the user is not
        // VIP, and the finish screen has not been turned off. If any one fails, the pending batch
        // is dropped in the else branch.
        if(!MainApplication.isInForeground && isCanShowDownloadFinish && invalidVip && !dontShowFinish){
            if(FastSaveService.pendingLinks != null && FastSaveService.pendingLinks.size() > 0){
                // The break counts at most one entry per call, and failed links count too, since
                // onLinkNotFound also leads here. Example: with 3 pending links, the third
                // matching end makes completedCount 3 and opens the screen.
                for (int i = 0;i < FastSaveService.pendingLinks.size();i++){
                    FileDownloadLink pendingLink = FastSaveService.pendingLinks.get(i);
                    if(TextUtils.equals(fileDownloadLink.link,pendingLink.link)){
                        completedCount++;
                        DownloadItem downloadItem = new DownloadItem();
                        downloadItem.setFileName(fileDownloadLink.getFileName());
                        mediaList.add(downloadItem);
                        break;
                    }
                }

                // The screen gets the first file's name and the whole list; the counter, the list
                // and the pending links are then reset for the next batch.
                if(completedCount == FastSaveService.pendingLinks.size()){
                    Intent resultIntent = new Intent(this, DownloadFinishActivity.class);
                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resultIntent.putExtra("data_notify_download_completed", mediaList.get(0).getFileName());
                    resultIntent.putExtra("listMedia", mediaList);
                    startActivity(resultIntent);
                    if(mediaList != null)
                        mediaList.clear();
                    completedCount = 0;
                    if(FastSaveService.pendingLinks != null)
                        FastSaveService.pendingLinks.clear();
                }
            }

        }else {
            // When pendingLinks is null, the counter and mediaList are left unchanged.
            if(FastSaveService.pendingLinks != null) {
                FastSaveService.pendingLinks.clear();
                completedCount=0;
                if(mediaList != null)
                    mediaList.clear();
            }
        }


    }

}
