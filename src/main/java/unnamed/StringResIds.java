/*
 * Exposes four string resource ids from R as constants, so code using them needs no direct R
 * import.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class StringResIds {
    public static final int asr_toast_not_rate = R.string.asr_toast_not_rate;
    public static final int asr_toast_rate = R.string.asr_toast_rate;
    public static final int asr_toast_rate_close = R.string.asr_toast_rate_close;
    public static final int asr_toast_rate_thanks = R.string.asr_toast_rate_thanks;
}
