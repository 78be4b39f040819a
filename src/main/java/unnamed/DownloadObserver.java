/*
 * Receives the files from a download chain on behalf of a DownloadInstaService. The Disposable is
 * stored on the service through setSubscription, and each emitted file goes to the service's media
 * scan. Completion and error both end the same way, by releasing and then stopping the service.
 * Only completion shows the "download finished" toast.
 */
package unnamed;

import android.widget.Toast;

import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DownloadObserver implements Observer<File> {
  public final DownloadInstaService service;

  public DownloadObserver(DownloadInstaService downloadInstaService) {
    service = downloadInstaService;
  }

  @Override
  public void onComplete() {
    Logger.debug("===>service rxDownloadFile complete");
    // The toast is wrapped in a try so that if showing it fails, release and stop still run.
    try {
      Toast.makeText(service.getApplicationContext(),
          service.getString(R.string.notify_des_download_finished), Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    DownloadInstaService.releaseFromService(service);
    DownloadInstaService.stopFromService(service);
  }

  @Override
  public void onSubscribe(Disposable d) {
    DownloadInstaService.setSubscription(service, d);
  }

  @Override
  public void onNext(File f) {
    DownloadInstaService.scanMediaFile(service, f);
  }

  @Override
  public void onError(Throwable e) {
    // A failed chain ends like a finished one, without the finish toast.
    e.printStackTrace();
    DownloadInstaService.releaseFromService(service);
    DownloadInstaService.stopFromService(service);
  }
}
