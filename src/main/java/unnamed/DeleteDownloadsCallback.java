/*
 * Receives the chosen downloads from an Rx Single. It deletes each item's file, then hands the
 * whole list to the activity's download helper. The subscription is added to the activity's
 * disposables.
 */
package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Deletes the downloads picked in the Downloaded tab: their files, then their stored rows.
 */
public class DeleteDownloadsCallback implements SingleObserver<List<DownloadItem>> {
    public final HomeActivity activity;

    public DeleteDownloadsCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        HomeActivity.getDisposables(activity).add(d);
    }

    @Override
    public void onSuccess(List<DownloadItem> items) {
        for (DownloadItem item : items) {
            File file = new File(item.getPath());
            // A missing file is skipped and a failed delete is only logged, so the helper still
            // receives every item.
            if (file.exists() && !file.delete()) {
                Logger.debug("Could not delete " + file);
            }
        }
        activity.downloadHelper.delete(items);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
