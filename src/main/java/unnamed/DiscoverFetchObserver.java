/*
 * Observes one Discover page request. Subscribing marks the fragment as fetching, and both
 * outcomes call stopLoading to clear that flag, the loading view and the refresh spinner. After
 * that, the result is applied or the load-more footer is hidden.
 */
package unnamed;

import android.view.View;

import com.renritor.instavideo.photosaver.main.DiscoverFragment;

import io.data.instagram.model.DiscoveryResult;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Hands a fetched Discover page to its tab and ends the tab's loading state, also on failure.
 */
public class DiscoverFetchObserver implements SingleObserver<DiscoveryResult> {
    public final DiscoverFragment fragment;
    public final int page;
    public final boolean loadMore;

    public DiscoverFetchObserver(DiscoverFragment fragment, int page, boolean loadMore) {
        this.fragment = fragment;
        this.page = page;
        this.loadMore = loadMore;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DiscoverFragment.setFetching(fragment, true);
    }

    @Override
    public void onSuccess(DiscoveryResult result) {
        // stopLoading runs first, so the fetching flag is already cleared when applyResult runs.
        stopLoading();
        DiscoverFragment.applyResult(fragment, result, loadMore);
    }

    @Override
    public void onError(Throwable e) {
        Logger.debug("Discover page " + page + " failed: " + e);
        stopLoading();
        if (fragment.viewLoadMore != null) {
            fragment.viewLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Each view is null-checked before use, so a missing view only skips its own step.
     */
    public final void stopLoading() {
        DiscoverFragment.setFetching(fragment, false);
        if (fragment.viewLoading != null) {
            fragment.viewLoading.setVisibility(View.GONE);
        }
        if (fragment.swipeContainer != null) {
            fragment.swipeContainer.setRefreshing(false);
        }
    }
}
