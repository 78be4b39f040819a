/*
 * Re-exports the asr_view_rating_bar layout id from the app's R class.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class ResLayouts {
    public static final int asr_view_rating_bar = R.layout.asr_view_rating_bar;
}
