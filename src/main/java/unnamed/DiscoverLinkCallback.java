/*
 * Receives the result of a Maybe that yields a FileDownloadLink and hands each non-null link to
 * the activity's checkPermissionAndDownload; subscription, errors and empty completion are
 * ignored.
 */
package unnamed;

import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;

import io.data.model.FileDownloadLink;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public class DiscoverLinkCallback implements MaybeObserver<FileDownloadLink> {

    public final DiscoverPlayerActivity activity;

    public DiscoverLinkCallback(DiscoverPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(FileDownloadLink item) {
        // A null link is dropped here rather than passed on to the activity.
        if (item == null) return;
        activity.checkPermissionAndDownload(item);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
