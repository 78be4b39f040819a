/*
 * Mutable holder for one video's title, thumbnail URL, and standard- and high-definition links,
 * with public fields and matching getters and setters. Its four-argument constructor can also
 * toggle a flag shared with BaseGraphItem.
 */
package io.data.facebook.model;

import io.data.instagram.model.BaseGraphItem;

public class FacebookVideoItem {
    /**
     * Shared by all instances; while true, each four-argument construction flips
     * BaseGraphItem.flipState.
     */
    public static boolean flipEnabled;

    public FacebookVideoItem() {
    }

    public FacebookVideoItem(final String videoTitle, final String thumbnailUrl, final String sdLink,
                             final String hdLink) {

        this.videoTitle = videoTitle;
        this.thumbnailUrl = thumbnailUrl;
        this.sdLink = sdLink;
        this.hdLink = hdLink;


        // The XOR with true inverts the flag, so three constructions in a row leave it opposite to
        // where it started. The no-argument constructor never toggles it.
        if(flipEnabled) BaseGraphItem.flipState ^= true;
    }

    public String getHdLink() {
        return hdLink;
    }

    public String getSdLink() {
        return sdLink;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setHdLink(String hdLink) {
        this.hdLink = hdLink;
    }

    public void setSdLink(String sdLink) {
        this.sdLink = sdLink;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String sdLink;

    public String hdLink;

    public String thumbnailUrl;

    public String videoTitle;
}
