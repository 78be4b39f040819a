package io.data.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.data.model.FileDownloadLink;
import io.reactivex.Single;

import java.util.List;

/**
 * A site's link parser: turns a post link into the links of its media files.
 */
public abstract class BaseDownloader {

    public abstract Single<List<FileDownloadLink>> parseLinkDownload(@NonNull String sourceLink, String title, String homepage);

    /**
     * One media file of the page at pageUrl, saved under name; its type is the extension of the
     * media URL's path (".jpg" when it has none). No media URL gives null.
     */
    public FileDownloadLink createFileDownload(String mediaUrl, String pageUrl, String name) {
        if (TextUtils.isEmpty(mediaUrl)) {
            return null;
        }
        String path = mediaUrl.split("[?#]")[0];
        path = path.substring(path.lastIndexOf('/') + 1);
        int dot = path.lastIndexOf('.');
        String type = dot >= 0 ? path.substring(dot).toLowerCase() : ".jpg";
        FileDownloadLink link = new FileDownloadLink();
        link.link = mediaUrl;
        link.pageUrl = pageUrl;
        link.name = name.endsWith(type) ? name.substring(0, name.length() - type.length()) : name;
        link.type = type;
        link.isVideo = ".mp4".equals(type);
        return link;
    }
}
