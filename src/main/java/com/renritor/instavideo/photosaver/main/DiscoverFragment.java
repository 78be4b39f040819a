/*
 * Shows Instagram discovery items in a three-column grid and pages through them with
 * InstaRequest.fetch. Page 1 is fetched on creation when asked, on resume, on swipe refresh and on
 * reload. Later pages come from the scroll listener through loadNextPage, and
 * DiscoverFetchObserver hands results back through applyResult and setFetching. The stored
 * discover value is used as a URL whose cookies go with each request. While that value is empty,
 * page 1 is replaced by an open-browser prompt; clicking it sets reloadPending, so the next resume
 * with a stored value reloads and posts DownloadEvent 7.
 */
package com.renritor.instavideo.photosaver.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import io.data.instagram.InstaRequest;
import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.DiscoveryResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.DownloadEvent;
import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.DiscoverScrollListener;
import unnamed.DiscoverFetchObserver;
import unnamed.BrowserUrls;
import unnamed.NetworkUtils;
import unnamed.Logger;
import unnamed.DiscoverAdapter;
import unnamed.DownloadItem;

public class DiscoverFragment extends BaseFragment implements HomeActivity.DiscoverListener {

    @BindView(R.id.recycle_view_discover)
    public RecyclerView recycleViewDiscover;
    @BindView(R.id.view_load_more)
    public LinearLayout viewLoadMore;
    @BindView(R.id.view_no_internet)
    public LinearLayout viewNoInternet;
    @BindView(R.id.tv_open_browser)
    public CustomTextView tvOpenBrowser;
    @BindView(R.id.view_loading)
    public RelativeLayout viewLoading;
    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipeContainer;

    public DiscoverAdapter adapter;
    public HomeActivity activity;
    /**
     * True until a page is shown, so onResume keeps fetching page 1 until showResult clears it;
     * fetchPage sets it again on every refresh.
     */
    public boolean refreshNeeded = true;
    public boolean refreshOnResume;
    /**
     * The last non-null result. loadMore reads its page state, so it must be set before the scroll
     * listener asks for more.
     */
    public DiscoveryResult discoveryResult;
    /**
     * Set by the open-browser click and cleared in onResume once a stored value exists.
     */
    public boolean reloadPending;
    /**
     * Blocks a second page-1 fetch, while later pages ignore it. In this class it changes only
     * through setFetching and the resets before explicit reloads.
     */
    public boolean isFetching;

    public final void setupAdapter() {
        adapter = new DiscoverAdapter(activity);
        // Fixed size tells the RecyclerView that item changes do not resize the list view itself.
        recycleViewDiscover.setLayoutManager(new GridLayoutManager(activity, 3));
        recycleViewDiscover.setHasFixedSize(true);
        recycleViewDiscover.setAdapter(adapter);
    }

    public final void setupScrollListener() {
        recycleViewDiscover.addOnScrollListener(new DiscoverScrollListener(this));
    }

    public static DiscoverAdapter getAdapter(DiscoverFragment target) {
        return target.adapter;
    }

    public final void loadMore() {
        // Asks for the page after the current one: with current page 2, the request is for page 3.
        // Nothing happens when the result reports no next page.
        if (discoveryResult.hasNextPage()) {
            int nextPage = discoveryResult.getCurrentPage();
            if (viewLoadMore != null) {
                viewLoadMore.setVisibility(View.VISIBLE);
            }
            List<BaseGraphItem> list = adapter.getItems();
            if (list != null  && list.size() > 0) {
                recycleViewDiscover.scrollToPosition(list.size() - 1);
            }
            fetchPage(true, nextPage + 1);
        }
    }

    public static void loadNextPage(DiscoverFragment target) {
        target.loadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (HomeActivity) getActivity();
        // Registers with HomeActivity so its list-change callback reaches onDiscoverListChanged.
        activity.discoverListener = this;
        setupAdapter();
        setupScrollListener();
        swipeContainer.setOnRefreshListener(()-> {
            // Clearing the flag lets a swipe start page 1 even while a page-1 fetch is marked as
            // running.
            isFetching = false;
            fetchPage(false, 1);
        });
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A refresh requested before the view existed runs here, and the flag is cleared.
        if (refreshOnResume) {
            refreshOnResume = false;
            fetchPage(false, 1);
        }
    }

    public void fetchPage(boolean loadMore, int page) {
        // Only page 1 is guarded, so a refresh cannot start twice, while further pages can still
        // be requested.
        if (page == 1 && isFetching) return;
        if (tvOpenBrowser != null) {
            tvOpenBrowser.setVisibility(View.GONE);
        }
        if (viewNoInternet != null) {
            viewNoInternet.setVisibility(View.GONE);
        }
        if (activity == null) return;
        String cookie = AppPreferences.getInstance(activity).getUrlCookieDiscover();

        // Without a stored value, page 1 shows the prompt and stops the spinner; later pages still
        // go ahead.
        if (TextUtils.isEmpty(cookie) && page == 1) {
            if (tvOpenBrowser != null) {
                tvOpenBrowser.setVisibility(View.VISIBLE);
            }
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            return;
        }

        // A fresh page 1 empties the grid before the network check, so with no network the grid
        // stays empty under the no-internet view.
        if (!loadMore && page == 1) {
            refreshNeeded = true;
            if (adapter != null)
                adapter.clear();

            if (!NetworkUtils.isNetworkAvailable(activity)) {
                if (viewNoInternet != null) {
                    viewNoInternet.setVisibility(View.VISIBLE);
                }
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                return;
            }
        }
        // The full-screen loader appears only for an empty grid and not during a swipe refresh,
        // which has its own indicator.
        if ((adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0) && !swipeContainer.isRefreshing()) {
            if (viewLoading != null) {
                viewLoading.setVisibility(View.VISIBLE);
            }
        }
        // The stored value is passed to CookieManager.getCookie as a URL. The cookie string for
        // that URL, or null when there is none, is what the request sends.
        cookie = CookieManager.getInstance().getCookie(cookie);
        InstaRequest.fetch(cookie, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscoverFetchObserver(this, page, loadMore));
    }

    public static void applyResult(DiscoverFragment target, DiscoveryResult result, boolean loadMore) {
        target.showResult(result, loadMore);
    }

    public static boolean setFetching(DiscoverFragment target, boolean value) {
        return target.isFetching = value;
    }

    public void setRefreshOnResume(boolean refreshOnResume) {
        this.refreshOnResume = refreshOnResume;
    }

    public final void showResult(DiscoveryResult result, boolean loadMore) {
        Logger.log("discover:1 " + result);
        // A null result leaves the grid, the load-more footer and the last discoveryResult
        // untouched.
        if (result == null) return;
        Logger.log("discover: " + result.getData().size());
        discoveryResult = result;
        if (loadMore) {
            if (viewLoadMore != null) {
                viewLoadMore.setVisibility(View.GONE);
            }
        }
        // Items are appended, so a refresh relies on fetchPage having cleared the adapter first.
        adapter.addItems(result.getData());
        refreshNeeded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh asked for (the discovery notification) or still needed (no page shown yet)
        // fetches page 1, unless the return from the login browser reloads below.
        boolean refresh = refreshOnResume || refreshNeeded;
        // Cleared before the branches, so a requested refresh runs at most once.
        refreshOnResume = false;
        if (activity != null) {
            String cookie = AppPreferences.getInstance(activity).getUrlCookieDiscover();
            // Returning from the login browser with a stored value reloads through onViewReload
            // instead of the plain fetch, and posts DownloadEvent 7.
            if (reloadPending && !TextUtils.isEmpty(cookie)) {
                reloadPending = false;
                onViewReload();
                EventBus.getDefault().post(new DownloadEvent(7));
            } else if (refresh) {
                fetchPage(false, 1);
            }
        }

    }

    /**
     * The saved downloads changed; the grid is redrawn with them.
     */
    @Override
    public void onDiscoverListChanged(List<DownloadItem> list) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({ R.id.tv_open_browser})
    public void onViewClicked() {
        // Set before the browser opens, so the onResume after the user comes back can reload.
        reloadPending = true;
        Analytics.getInstance().logEvent("LOGIN_TO_INSTA_FROM_DISCOVER");
        Intent intent = new Intent(activity, BrowserSocialDownloadActivity.class);
        intent.putExtra("mUrl", BrowserUrls.instagramUrl);
        activity.startActivity(intent);
    }

    @OnClick(R.id.tv_reload)
    public void onViewReload() {

        // Without network, only the no-internet view is shown and nothing is fetched.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            if (viewNoInternet != null) {
                viewNoInternet.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            if (viewLoading != null) {
                viewLoading.setVisibility(View.VISIBLE);
            }
            if (viewNoInternet != null) {
                viewNoInternet.setVisibility(View.GONE);
            }
        }
        // Cleared so the reload is not blocked by a page-1 fetch marked as running.
        isFetching = false;
        fetchPage(false, 1);
    }
}
