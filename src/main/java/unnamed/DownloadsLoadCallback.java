package unnamed;

import com.renritor.instavideo.photosaver.HomeActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Takes the loaded downloads into the home screen, which prunes them and hands them to its tabs.
 */
public class DownloadsLoadCallback implements SingleObserver<List<DownloadItem>> {
    public final HomeActivity activity;

    public DownloadsLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        HomeActivity.getDisposables(activity).add(d);
    }

    @Override
    public void onSuccess(List<DownloadItem> items) {
        HomeActivity.setDownloads(activity, items);
        activity.refreshList();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
