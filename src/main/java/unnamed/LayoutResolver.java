package unnamed;

import android.content.Context;

/** The rate view's layout for a style: asr_view_rate_style_N. */
public final class LayoutResolver {

    public static int getLayoutId(Context context, int rateStyle) {
        return ResourceUtils.getLayoutId(context, "asr_view_rate_style_" + rateStyle);
    }
}
