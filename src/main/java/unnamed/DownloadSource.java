package unnamed;

import android.content.Intent;

import com.renritor.instavideo.photosaver.download.DownloadInstaService;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The source of the service's download chain: runs the download of the intent's link, and the
 * queued links after it, on the subscribing thread, emitting each saved file, then completes.
 */
public class DownloadSource implements ObservableOnSubscribe<File> {
    public final DownloadInstaService service;
    public final Intent intent;

    public DownloadSource(DownloadInstaService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void subscribe(ObservableEmitter<File> emitter) {
        service.startDownload(emitter, intent);
        emitter.onComplete();
    }
}
