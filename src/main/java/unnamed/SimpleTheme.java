package unnamed;

import com.renritor.instavideo.photosaver.R;

import net.valvinex.common.latestrelease.BaseTheme;

/** The plain update dialog: app icon and name, the changes and an update button. */
public class SimpleTheme extends BaseTheme {
    @Override
    public int getLayoutId() {
        return R.layout.ltrl_dialog_simple;
    }
}
