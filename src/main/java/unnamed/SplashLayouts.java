package unnamed;

import android.content.Context;

/**
 * The splash library's layouts, found by name: the screen for a layout type and the page for a
 * transition style.
 */
public class SplashLayouts {

    public static int getActivityLayout(Context context, int layoutType) {
        return ResourceUtils.getLayoutId(context, "obs_activity_splash");
    }

    public static int getAnimatedLayout(Context context, int style) {
        return ResourceUtils.getLayoutId(context, "obs_fragment_splash");
    }

    public static int getStaticLayout(Context context, int style) {
        return ResourceUtils.getLayoutId(context, "obs_fragment_page");
    }
}
