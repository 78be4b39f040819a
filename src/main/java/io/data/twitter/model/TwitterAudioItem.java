/*
 * A download item whose format is fixed to MP3 by its constructor.
 */
package io.data.twitter.model;

public class TwitterAudioItem extends TwitterDownloadItem {

    public TwitterAudioItem() {
        super(ItemFormat.MP3);
    }

}
