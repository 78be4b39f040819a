/*
 * Consumes a single query result listing download rows. Its subscription joins the activity's
 * disposables. The rows it receives go whole to downloadHelper.delete, and a failure is only
 * printed, so the rows stay in place.
 */
package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Drops the stored rows of downloads whose files are gone.
 */
public class StaleDownloadsCallback implements SingleObserver<List<DownloadItem>> {
    public final HomeActivity activity;

    public StaleDownloadsCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        HomeActivity.getDisposables(activity).add(d);
    }

    @Override
    public void onSuccess(List<DownloadItem> items) {
        activity.downloadHelper.delete(items);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
