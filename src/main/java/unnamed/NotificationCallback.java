/*
 * Observer that turns the discovery preview result into a notification: a bitmap posts it with the
 * photo, and an error posts it without one. Both cases build the notification through
 * AlarmReceiver.createNotification and post it under the same id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.renritor.instavideo.photosaver.service.AlarmReceiver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Posts the discovery notification (id 11102, which HomeActivity cancels when it opens) with the
 * preview bitmap, or, when none was obtained, without a photo.
 */
public class NotificationCallback implements Observer<Bitmap> {
    /**
     * Using one id means each new post replaces the earlier notification instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID = 11102;
    public final AlarmReceiver receiver;
    public final NotificationManager manager;
    public final Context context;

    public NotificationCallback(AlarmReceiver receiver, NotificationManager manager, Context context) {
        this.receiver = receiver;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        // Each bitmap received posts the notification again, replacing the one already shown.
        manager.notify(NOTIFICATION_ID, AlarmReceiver.createNotification(receiver, context, bitmap, true));
    }

    @Override
    public void onError(Throwable e) {
        Logger.debug("Discovery preview failed: " + e);
        // The failure is only logged; the notification still goes out, built with a null bitmap
        // and false.
        manager.notify(NOTIFICATION_ID, AlarmReceiver.createNotification(receiver, context, null, false));
    }

    @Override
    public void onComplete() {
    }
}
