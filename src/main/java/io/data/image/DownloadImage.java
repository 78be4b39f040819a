package io.data.image;

import android.content.Context;

import androidx.annotation.NonNull;

import io.data.base.BaseDownloader;
import io.data.model.FileDownloadLink;
import io.reactivex.Single;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Builds the download link of a media file found on any page (a long-pressed image, a video the
 * page loads), named so that it takes no name already used in the download folder and holds no
 * character that file names can't.
 */
public class DownloadImage extends BaseDownloader {
    public final Context context;
    public final String downloadDir;

    public DownloadImage(Context context, String downloadDir) {
        this.context = context;
        this.downloadDir = downloadDir;
    }

    @Override
    public Single<List<FileDownloadLink>> parseLinkDownload(@NonNull String sourceLink, String title, String homepage) {
        return Single.fromCallable(() -> Collections.singletonList(createFileDownload(sourceLink, homepage, title)));
    }

    @Override
    public FileDownloadLink createFileDownload(String mediaUrl, String pageUrl, String name) {
        // Characters that file names can't hold (a page title's slashes, say) become "_".
        FileDownloadLink link = super.createFileDownload(mediaUrl, pageUrl,
                name.replaceAll("[\\\\/:*?\"<>|]", "_"));
        if (link == null || downloadDir == null) {
            return link;
        }
        String base = link.name;
        for (int i = 1; new File(downloadDir, link.getFileName()).exists(); i++) {
            link.name = base + "_" + i;
        }
        return link;
    }
}
