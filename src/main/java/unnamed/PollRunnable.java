package unnamed;

import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.main.InprogressFragment;

/**
 * The In-progress tab's one-second poll: reloads the saved queue, shows the bound service's
 * progress on the head row, and runs again while a download is running.
 */
public class PollRunnable implements Runnable {
    public final InprogressFragment fragment;

    public PollRunnable(InprogressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshQueues();
        DownloadInstaService service = InprogressFragment.getService(fragment);
        InprogressAdapter adapter = InprogressFragment.getAdapter(fragment);
        if (service != null && adapter != null && service.outputFile != null) {
            adapter.setProgress(service.outputFile.length(), service.totalBytes);
        }
        if (DownloadInstaService.downloading) {
            InprogressFragment.getHandler(fragment).postDelayed(this, 1000);
        }
    }
}
