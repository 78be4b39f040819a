/*
 * Re-exports the selected-star color resource id as a plain constant.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class StarResIds {
    public static final int asr_star_selected = R.color.asr_star_selected;
}
