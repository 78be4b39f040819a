package unnamed;

import android.view.View;

/** Small view animations of the browser screen. */
public class ViewAnimator {

    /** Fades the view in and slides it down into place. */
    public static void animateIn(View view) {
        view.setAlpha(0f);
        view.setTranslationY(-view.getHeight());
        view.animate().alpha(1f).translationY(0f).setDuration(300L).start();
    }
}
