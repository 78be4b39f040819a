/*
 * Mirrors the PermissionNotiView styleable from R: the attribute array to pass to
 * obtainStyledAttributes, and the index of each attribute within the returned TypedArray.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class StyleableIds {
    /**
     * Pass this array when reading the view's attributes; the index constants below only make
     * sense against it.
     */
    public static final int[] PermissionNotiView = R.styleable.PermissionNotiView;
    public static final int PermissionNotiView_rtp_backgroundColor = R.styleable.PermissionNotiView_rtp_backgroundColor;
    public static final int PermissionNotiView_rtp_image = R.styleable.PermissionNotiView_rtp_image;
    public static final int PermissionNotiView_rtp_style = R.styleable.PermissionNotiView_rtp_style;
    public static final int PermissionNotiView_rtp_text = R.styleable.PermissionNotiView_rtp_text;
    public static final int PermissionNotiView_rtp_textColor = R.styleable.PermissionNotiView_rtp_textColor;
}
