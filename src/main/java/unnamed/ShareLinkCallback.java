/*
 * Receives the single result of resolving a shared link. Its subscription is added to the
 * activity's disposables, next to its other subscriptions. The resolved links go whole to
 * addToDownloadQueue, and a failure is only printed.
 */
package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;

import io.data.model.FileDownloadLink;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Queues the media found behind a shared link for download.
 */
public class ShareLinkCallback implements SingleObserver<List<FileDownloadLink>> {
    public final HomeActivity activity;

    public ShareLinkCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        HomeActivity.getDisposables(activity).add(d);
    }

    @Override
    public void onSuccess(List<FileDownloadLink> links) {
        activity.addToDownloadQueue(links);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
