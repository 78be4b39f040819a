/*
 * Makes a view visible and plays an entrance animation on it: a 100 ms fade from transparent to
 * opaque, run together with a 200 ms slide up from 60% of the view's own height below its place.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    static public void animateIn(View view) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator(1.0f));
        fadeIn.setDuration(100);
        fadeIn.setFillAfter(true);

        AnimationSet set = new AnimationSet(true);
        Animation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.0f);

        slideUp.setInterpolator(new DecelerateInterpolator(1.0f));
        slideUp.setDuration(200);
        slideUp.setFillAfter(true);

        set.addAnimation(fadeIn);
        set.addAnimation(slideUp);

        // Visibility is set before the animation starts so the view is shown while the animation
        // plays.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(set);
    }
}
