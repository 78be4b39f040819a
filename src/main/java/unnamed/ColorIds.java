/*
 * Exposes the notification background and text colour ids as package constants.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class ColorIds {
    public static final int rtp_noti_background = R.color.rtp_noti_background;
    public static final int rtp_noti_text = R.color.rtp_noti_text;
}
