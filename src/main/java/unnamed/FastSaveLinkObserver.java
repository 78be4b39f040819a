/*
 * Takes the list of download links resolved from a copied link and passes it to the fast-save
 * service's downloadFiles. The subscription's Disposable is handed to the service through
 * setDisposable as soon as the request starts.
 */
package unnamed;

import com.renritor.instavideo.photosaver.download.FastSaveService;

import io.data.model.FileDownloadLink;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Hands the media found behind a copied link to the fast-save service's downloads.
 */
public class FastSaveLinkObserver implements SingleObserver<List<FileDownloadLink>> {
    public final FastSaveService service;

    public FastSaveLinkObserver(FastSaveService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        FastSaveService.setDisposable(service, d);
    }

    @Override
    public void onSuccess(List<FileDownloadLink> links) {
        // A Single delivers this at most once per subscription, with the whole list, which may be
        // empty.
        service.downloadFiles(links);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and no download is started for them.
        e.printStackTrace();
    }
}
