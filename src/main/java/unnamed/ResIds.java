/*
 * Re-exports view ids from the app's generated R class so code in this package can name them
 * without importing R: ten star images, a normal and a selected one for each of five positions,
 * plus three circle views and their container. Each value mirrors R, so renaming or removing one
 * of these ids in the layouts breaks compilation here.
 */
package unnamed;

import com.renritor.instavideo.photosaver.R;

public final class ResIds {
    public static final int asr_iv_first_normal_star = R.id.asr_iv_first_normal_star;
    public static final int asr_iv_second_normal_star = R.id.asr_iv_second_normal_star;
    public static final int asr_iv_third_normal_star = R.id.asr_iv_third_normal_star;
    public static final int asr_iv_fourth_normal_star = R.id.asr_iv_fourth_normal_star;
    public static final int asr_iv_fifth_normal_star = R.id.asr_iv_fifth_normal_star;
    public static final int asr_iv_first_selected_star = R.id.asr_iv_first_selected_star;
    public static final int asr_iv_second_selected_star = R.id.asr_iv_second_selected_star;
    public static final int asr_iv_third_selected_star = R.id.asr_iv_third_selected_star;
    public static final int asr_iv_fourth_selected_star = R.id.asr_iv_fourth_selected_star;
    public static final int asr_iv_fifth_selected_star = R.id.asr_iv_fifth_selected_star;
    public static final int asr_anim_circle1 = R.id.asr_anim_circle1;
    public static final int asr_anim_circle2 = R.id.asr_anim_circle2;
    public static final int asr_anim_circle3 = R.id.asr_anim_circle3;
    public static final int asr_rl_circle_anim = R.id.asr_rl_circle_anim;
}
