/*
 * Connects Android service binding to the In-progress tab. On connect it unwraps the download
 * service from its local binder and stores it on the fragment together with a bound flag. On
 * disconnect it resets both.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.main.InprogressFragment;

/**
 * Hands the bound download service to the In-progress tab and clears it when the binding ends.
 */
public class DownloadServiceConnection implements ServiceConnection {
    public final InprogressFragment fragment;

    public DownloadServiceConnection(InprogressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for the LocalBinder of DownloadInstaService in this process; a
        // binder of any other type throws ClassCastException.
        InprogressFragment.setService(fragment, ((DownloadInstaService.LocalBinder) binder).getService());
        InprogressFragment.setServiceBound(fragment, true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when the connection is lost unexpectedly, not after unbindService, so
        // the service reference is cleared here for that case.
        InprogressFragment.setService(fragment, null);
        InprogressFragment.setServiceBound(fragment, false);
    }
}
