package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * Waits out a splash page's animation, then stops it and tells the page's listener it has ended.
 */
public class SplashTimer extends CountDownTimer {
    public final SplashFragment fragment;
    public final Context context;

    public SplashTimer(SplashFragment fragment, Context context) {
        super(SplashFragment.getAnimDuration(fragment), 1000L);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashFragment.stopAnimation(fragment);
        SplashFragment.getListener(fragment).onAnimationEnd();
    }
}
