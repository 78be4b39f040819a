package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;

/**
 * The browser's found-videos list. It shows the activity's own found links (the same list), so
 * rows deleted or handed to the download queue here are gone there too.
 */
public class VideoListController extends LinkListController {
    public final BrowserSocialDownloadActivity browser;
    public final BrowserCallbacks callbacks;

    public VideoListController(BrowserSocialDownloadActivity activity, BrowserCallbacks callbacks, RecyclerView listView) {
        super(activity, listView);
        this.browser = activity;
        this.callbacks = callbacks;
        links = activity.foundLinks;
    }

    @Override
    public void onDownloadStarted() {
        BrowserSocialDownloadActivity.refreshFoundVideos(browser);
    }
}
