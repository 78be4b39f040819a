/*
 * Gives the dialog close animation's resource id a constant name outside R.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class AnimResIds {
    public static final int asr_anim_close_dialog = R.anim.asr_anim_close_dialog;
}
