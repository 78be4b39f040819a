/*
 * Shows one post, held in the static pendingItem, as swipeable VideoPlayerFragment pages and lets
 * the user open the post or download the current page. onCreate builds the fragments list from
 * pendingItem through initFragments and setupViewPager. onDestroy clears pendingItem, so it must
 * be set before each launch. The download click hands the current page to a fetch built by
 * createDownloadObservable, whose result goes to DiscoverLinkCallback. checkPermissionAndDownload
 * and downloadLink take a resolved FileDownloadLink, queue it and start DownloadInstaService when
 * it is idle.
 */
package com.renritor.instavideo.photosaver.videoplayer;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.base.BaseActivity;
import com.renritor.instavideo.photosaver.browser.BrowserSocialDownloadActivity;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;

import io.data.instagram.InstaRequest;
import io.data.instagram.model.BaseGraphItem;
import io.data.instagram.model.GraphImage;
import io.data.instagram.model.GraphSidecar;
import io.data.instagram.model.GraphVideo;
import io.data.model.FileDownloadLink;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import unnamed.DiscoverLinkCallback;
import unnamed.DiscoverPageChangeListener;
import unnamed.FragmentsPagerAdapter;
import unnamed.LinkFetchOnSubscribe;
import unnamed.Logger;
import unnamed.PermissionItem;
import unnamed.PermissionUtils;

public class DiscoverPlayerActivity extends BaseActivity {

    @BindView(R.id.layout_toolbar_photo)
    public ViewGroup layoutToolbarPhoto;
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    public FragmentsPagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    /**
     * Static, so every instance shares it and it outlives a single screen; onCreate gives up when
     * it is null and onDestroy resets it to null.
     */
    public static BaseGraphItem pendingItem;
    public boolean pageScrolled;

    // Static accessors used by the helper classes of this screen
    public static boolean isPageScrolled(DiscoverPlayerActivity activity) {
        return activity.pageScrolled;
    }

    public static List<Fragment> getFragments(DiscoverPlayerActivity activity) {
        return activity.fragments;
    }

    public static boolean setPageScrolled(DiscoverPlayerActivity activity, boolean pageScrolled) {
        activity.pageScrolled = pageScrolled;
        return pageScrolled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discover_player;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @OnClick(R.id.iv_back_white)
    public void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_open_profile)
    public void onViewClicked() {
        if (viewPager == null) {
            return;
        }
        int pos = viewPager.getCurrentItem();

        if (fragments != null
                && fragments.size() > pos) {

            // The cast holds because initFragments only adds VideoPlayerFragment instances. The
            // size check guards against a click arriving while fragments is still null or empty.
            VideoPlayerFragment fragment = (VideoPlayerFragment) fragments.get(pos);
            BaseGraphItem item = fragment.getGraphItem();
            if (item == null) {
                return;
            }
            if (TextUtils.isEmpty(item.getShortCode())) {
                return;
            }
            // The post address is the Instagram address setting, "p/" and the short code; an empty
            // short code returns early above, so the bare prefix is never opened.
            String urlPost = InstaRequest.getBaseUrl() + "p/" + item.getShortCode();
            BrowserSocialDownloadActivity.loadUrl(this, urlPost);
        }
    }

    @OnClick(R.id.tv_download)
    public void clickDownload() {
        if (viewPager == null) {
            return;
        }
        int pos = viewPager.getCurrentItem();
        if (fragments != null
                && fragments.size() > pos) {
            VideoPlayerFragment fragment = (VideoPlayerFragment) fragments.get(pos);
            BaseGraphItem item = fragment.getGraphItem();

            String webLink = InstaRequest.getBaseUrl() + "p/" + item.getShortCode();
            String videoUrl = null;
            // An IMAGE page downloads its display URL; every other type is treated as a GraphVideo
            // and downloads its video URL. An empty URL aborts without any feedback.
            if (item.getGraphType() == BaseGraphItem.GraphType.IMAGE) {
                videoUrl = ((GraphImage) item).getDisplayUrl();
            } else {
                videoUrl = ((GraphVideo) item).getVideoUrl();
            }
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            String path = item.getShortCode();
            String name = item.getId();
            // The fetch receives the post link, the media URL, the short code and the id, and its
            // result is delivered to a DiscoverLinkCallback holding this activity.
            createDownloadObservable(webLink, videoUrl, path, name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DiscoverLinkCallback(this));
        }
    }

    @OnClick(R.id.layout_image)
    public void clickLayoutPhoto() {
        try {
            boolean isShow = layoutToolbarPhoto.getVisibility() == View.VISIBLE;
            // Each tap on the photo area flips the photo toolbar between visible and gone.
            layoutToolbarPhoto.setVisibility(isShow ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An image or video yields one page and hides the tab strip; a sidecar yields one page per
     * child, in order, and shows the tabs. fragments must already be a list, which onCreate
     * ensures; an exception is printed and leaves any pages already added.
     */
    public final void initFragments() {
        if (pendingItem == null) {
            return;
        }
        BaseGraphItem item = pendingItem;
        switch (item.getGraphType()) {
            case IMAGE:
                try {
                    GraphImage imageItem = (GraphImage) item;
                    VideoPlayerFragment fragment = new VideoPlayerFragment();
                    fragment.setGraphItem(imageItem);
                    fragments.add(fragment);
                    setupViewPager();
                    tabLayout.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case VIDEO:
                try {
                    GraphVideo videoItem = (GraphVideo) item;
                    VideoPlayerFragment fragment = new VideoPlayerFragment();
                    fragment.setGraphItem(videoItem);
                    fragments.add(fragment);
                    tabLayout.setVisibility(View.GONE);
                    setupViewPager();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case SIDECAR:
                try {
                    GraphSidecar sidecar = (GraphSidecar) item;
                    List<BaseGraphItem> listGraph = sidecar.getListGraphItem();
                    // A sidecar with three children gives three pages, at positions 0 to 2.
                    for (int i = 0; i < listGraph.size(); i++) {
                        VideoPlayerFragment fragment = new VideoPlayerFragment();
                        fragment.setGraphItem(listGraph.get(i));
                        fragments.add(fragment);
                    }
                    setupViewPager();
                    tabLayout.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Any other graph type adds no pages and leaves the pager without an adapter.
            default:
                break;
        }
    }

    public final void setupViewPager() {
        // Builds the adapter over the current fragments list, so it must run after the pages are
        // added; autoRefresh true keeps the tabs in step with adapter changes.
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager, true);
        // Adds a new listener on every call; initFragments calls this once per onCreate.
        viewPager.addOnPageChangeListener(new DiscoverPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        try {
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception ex) {
            super.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a pending item there is nothing to show, so the screen backs out and fragments
        // stays null, which the click handlers check for.
        if (pendingItem == null) {
            onBackPressed();
            return;
        }

        fragments = new ArrayList<>();
        initFragments();
    }

    @Override
    public void onDestroy() {
        // Cleared so that a later launch without a fresh item closes instead of showing this post
        // again.
        pendingItem = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the link into the persisted DownloadInstaQueues first. It then starts
     * DownloadInstaService with the link in "download_model" only when the static downloading flag
     * is false; while a download runs, the link is only queued. The toast shows in both cases, and
     * a null link does nothing.
     */
    public final void downloadLink(FileDownloadLink item) {

        if (item == null) {
            return;
        }
        DownloadInstaQueues queue = DownloadInstaQueues.load(this);
        queue.addDownloadQueue(item);
        queue.save(this);

        if (!DownloadInstaService.downloading) {
            Intent intent = new Intent(this, DownloadInstaService.class);
            intent.putExtra("download_model", item);
            startService(intent);
        }

        Toast.makeText(this, getString(R.string.download_message_download_in_background),
                Toast.LENGTH_LONG).show();
    }

    /**
     * LinkFetchOnSubscribe receives videoUrl before webLink, the reverse of this method's
     * parameter order.
     */
    public final Maybe<FileDownloadLink> createDownloadObservable(String webLink, String videoUrl, String path, String name) {
        return Maybe.create(new LinkFetchOnSubscribe(this, videoUrl, webLink, path, name));
    }

    /**
     * A missing header gives null, and parseLong throws on null or non-numeric text, so both cases
     * return defValue. A header value of "2048" returns 2048.
     */
    public long getHeaderLong(URLConnection connection, String key, long defValue) {
        String v = connection.getHeaderField(key);
        try {
            return Long.parseLong(v);
        } catch (Exception ex) {
            ex.printStackTrace();
            return defValue;
        }
    }

    /**
     * On API 23 and later the download starts only when both storage permissions are already
     * granted; otherwise nothing happens here. On older versions the check result is ignored and
     * the download always starts.
     */
    public void checkPermissionAndDownload(FileDownloadLink item) {
        if (item == null) {
            return;
        }
        Logger.debug("Check Permission And Download");
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionItems.add(new PermissionItem(this, Manifest.permission.READ_EXTERNAL_STORAGE));

        boolean isGranted = PermissionUtils.hasPermissions(this, permissionItems);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.debug("Start Download");
            if (isGranted) {
                downloadLink(item);
            }
        } else {
            downloadLink(item);
        }
    }
}
