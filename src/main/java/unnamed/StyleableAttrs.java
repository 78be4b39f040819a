package unnamed;

import com.renritor.instavideo.photosaver.R;

/**
 * The attribute sets that the app's own views read.
 */
public final class StyleableAttrs {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
}
