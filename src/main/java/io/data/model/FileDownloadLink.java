package io.data.model;

import java.io.Serializable;

/**
 * One media link to download: the media url, the page it was found on, the post short code, the
 * file name without its type, the type (file extension with its dot, e.g. ".mp4"), the size in
 * bytes as text, and the flags used by the found-links list.
 */
public class FileDownloadLink implements Serializable {
    public String link;
    public String pageUrl;
    public String shortCode;
    public String name;
    public String type;
    public String size;
    public boolean isVideo;
    public boolean expanded;

    public String getFileName() {
        return name + type;
    }
}
