/*
 * The link arrives as Object and is cast to FileDownloadLink, so a value of another type throws in
 * onSuccess. A failure is only logged with its message, and the Disposable is not kept, so this
 * observer cannot cancel the work.
 */
package unnamed;

import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

import io.data.model.FileDownloadLink;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the download link built for a long-pressed image and queues it for download.
 */
public class SaveLinkCallback implements SingleObserver<Object> {
    public final BrowserSocialDownloadActivity activity;

    public SaveLinkCallback(BrowserSocialDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object link) {
        // The cast link goes to the activity's downloadLink, which queues it.
        BrowserSocialDownloadActivity.downloadLink(activity, (FileDownloadLink) link);
    }

    @Override
    public void onError(Throwable e) {
        Logger.d("No download link for the image: " + e.getMessage());
    }
}
