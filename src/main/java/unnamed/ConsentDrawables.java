package unnamed;

import com.renritor.instavideo.photosaver.R;

/**
 * The drawables of the consent screens, looked up by name through ResourceUtils.getResourceId.
 */
public final class ConsentDrawables {
    public static final int consent_ic_back = R.drawable.consent_ic_back;
    public static final int update_btn = R.drawable.update_btn;
}
