package com.renritor.instavideo.photosaver.browser;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.data.image.DownloadImage;
import io.data.model.FileDownloadLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BrowserCallbacks;
import unnamed.FileUtils;

/**
 * Base of the browser screens: sets the subclass's layout and binds its views, and keeps the
 * media links found among the resources that pages load.
 */
public abstract class BaseBrowserActivity extends AppCompatActivity implements BrowserCallbacks {
    public final LinkExtractor linkExtractor = new LinkExtractor();
    /** When the last video was found, for the debounce in onLoadResource. */
    public long lastVideoFoundTime = 0;
    /** The found links; the found-videos list shows this same list. */
    public final List<FileDownloadLink> foundLinks = new ArrayList<>();

    @Nullable
    public abstract Toolbar getToolbar();

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Adds the video at url, found on the page at pageUrl, to the found links unless it is listed
     * already; each gets its own name from the page title and the time it was found.
     */
    public void onVideoFound(String url, String pageUrl, String title) {
        lastVideoFoundTime = System.currentTimeMillis();
        for (FileDownloadLink found : foundLinks) {
            if (url.equals(found.link)) {
                return;
            }
        }
        FileDownloadLink link = linkExtractor.getDownloadOtherLink()
                .createFileDownload(url, pageUrl, title + "-" + lastVideoFoundTime);
        if (link == null) {
            return;
        }
        List<FileDownloadLink> links = new ArrayList<>(foundLinks);
        links.add(link);
        setLinks(links);
    }

    /** Instagram pages are the ones whose cookies the Discover tab uses. */
    public boolean shouldHandlePage(String url) {
        return urlContains(url, "instagram.com");
    }

    public boolean urlContains(String url, String part) {
        return url != null && url.contains(part);
    }

    /** Tells media URLs among a page's resources and builds their download links. */
    public class LinkExtractor {
        public DownloadImage downloadOtherLink;

        public DownloadImage getDownloadOtherLink() {
            if (downloadOtherLink == null) {
                downloadOtherLink = new DownloadImage(BaseBrowserActivity.this, FileUtils.getDownloadDir());
            }
            return downloadOtherLink;
        }

        /** A video is a URL whose path ends in ".mp4", whatever its query. */
        public boolean isVideoUrl(String url) {
            if (url == null) {
                return false;
            }
            String path = Uri.parse(url).getPath();
            return path != null && path.toLowerCase(Locale.ROOT).endsWith(".mp4");
        }
    }
}
