/*
 * Drives a splash countdown. Each tick shows the whole seconds left in the host's countdown text
 * and advances its progress bar. When the timer finishes, it hides both views, clears the host's
 * counting flag and then notifies the callback. It reaches the host's views and flag through
 * static accessors on SplashAdManager.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

// 倒计时
public class CountdownTicker extends CountDownTimer {

    public int progress = 0;
    public final SplashAdManager.SplashCallback listener;
    public final SplashAdManager host;

    public CountdownTicker(SplashAdManager splashAdManager, long millisInFuture, long countDownInterval,
        SplashAdManager.SplashCallback splashCallback) {
        super(millisInFuture, countDownInterval);
        this.host = splashAdManager;
        this.listener = splashCallback;

    }

    @Override
    public void onFinish() {
        SplashAdManager.getProgressBar(host).setVisibility(View.INVISIBLE);
        SplashAdManager.getCountdownText(host).setVisibility(View.GONE);
        SplashAdManager.setCounting(host, false);
        // The callback runs last, after the views are hidden and the counting flag is cleared.
        this.listener.onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2900 ms left shows "2".
        SplashAdManager.getCountdownText(host).setText(String.valueOf(millisUntilFinished / 1000));
        // Progress grows by a fixed 100 per tick whatever countDownInterval is, so five ticks
        // reach 500.
        progress += 100;
        SplashAdManager.getProgressBar(host).setProgress(progress);
    }
}
