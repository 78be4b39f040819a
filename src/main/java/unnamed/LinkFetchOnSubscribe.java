/*
 * Builds a FileDownloadLink for a Discover post when subscribed. A HEAD request to the media URL
 * supplies the content type, which selects video (.mp4) or image (.jpg), and the Content-Length
 * header, which is read through DiscoverPlayerActivity.getHeaderLong. The Maybe succeeds once per
 * subscription. An I/O exception thrown from subscribe is turned by RxJava into the Maybe's error.
 */
package unnamed;

import com.renritor.instavideo.photosaver.videoplayer.DiscoverPlayerActivity;

import io.data.model.FileDownloadLink;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns a Discover post's media URL into a FileDownloadLink, with the type and size its server
 * reports for it.
 */
public class LinkFetchOnSubscribe implements MaybeOnSubscribe<FileDownloadLink> {
    public final DiscoverPlayerActivity activity;
    public final String videoUrl;
    public final String webLink;
    public final String path;
    public final String name;

    public LinkFetchOnSubscribe(DiscoverPlayerActivity activity, String videoUrl, String webLink, String path, String name) {
        this.activity = activity;
        this.videoUrl = videoUrl;
        this.webLink = webLink;
        this.path = path;
        this.name = name;
    }

    @Override
    public void subscribe(MaybeEmitter<FileDownloadLink> emitter) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(videoUrl).openConnection();
        try {
            // A HEAD request fetches only the headers, so no media body is downloaded.
            connection.setRequestMethod("HEAD");
            FileDownloadLink link = new FileDownloadLink();
            link.link = videoUrl;
            link.pageUrl = webLink;
            link.shortCode = path;
            link.name = name;
            // getContentType connects on first use; a missing header returns null, which is
            // counted as an image.
            String contentType = connection.getContentType();
            link.isVideo = contentType != null && contentType.contains("video");
            link.type = link.isVideo ? ".mp4" : ".jpg";
            // 0 is passed as the default when the header is missing, and the value is stored as
            // decimal text.
            link.size = String.valueOf(activity.getHeaderLong(connection, "Content-Length", 0));
            emitter.onSuccess(link);
        } finally {
            // Runs on success and on exception alike, releasing the connection.
            connection.disconnect();
        }
    }
}
