/*
 * Re-exports one drawable id from the app's R class as a constant.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class Res {
    public static final int ic_def_update_large_icon = R.drawable.ic_def_update_large_icon;
}
