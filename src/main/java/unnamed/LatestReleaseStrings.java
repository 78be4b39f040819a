/*
 * Alias for the string resource id of the latest-release dialog's simple theme.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class LatestReleaseStrings {
    public static final int ltrl_dialog_simple_theme_latest = R.string.ltrl_dialog_simple_theme_latest;
}
