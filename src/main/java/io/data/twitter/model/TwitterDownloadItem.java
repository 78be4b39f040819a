/*
 * Pairs a media format, fixed when the item is made, with a URL set afterwards; TwitterVideoItem
 * always passes MP4.
 */
package io.data.twitter.model;

/**
 * One media file found for a tweet: its format and URL.
 */
public class TwitterDownloadItem {

    public enum ItemFormat {
        MP3("mp3"),
        MP4("mp4");

        /**
         * The extension without its dot, e.g. "mp4" for MP4.
         */
        private final String value;

        ItemFormat(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public final ItemFormat format;
    public String url;

    public TwitterDownloadItem(ItemFormat format) {
        this.format = format;
    }

    public ItemFormat getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
