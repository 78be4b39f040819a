/*
 * Aliases for the resource ids of the landing page layout and the notification image and text view
 * layouts.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class LayoutIds {
    public static final int rtp_activity_landing_page = R.layout.rtp_activity_landing_page;
    public static final int rtp_noti_image_view = R.layout.rtp_noti_image_view;
    public static final int rtp_noti_text_view = R.layout.rtp_noti_text_view;
}
