/*
 * Exposes one string resource id as a constant outside the R class.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class StringIds {
    public static final int rtp_noti = R.string.rtp_noti;
}
