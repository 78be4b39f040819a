package io.data.twitter.model;

/**
 * A tweet's video in one resolution ("WIDTHxHEIGHT" as the page gives it).
 */
public class TwitterVideoItem extends TwitterDownloadItem {
    public String resolutionStr;
    public int width;
    public int height;

    public TwitterVideoItem() {
        super(ItemFormat.MP4);
    }

    public String getResolutionStr() {
        return resolutionStr;
    }

    public void setResolutionStr(String resolutionStr) {
        this.resolutionStr = resolutionStr;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
