package unnamed;

import android.os.CountDownTimer;

// 倒计时
public class CountdownTicker extends CountDownTimer {

    public int MSG_COUNT_DOWN = 0;
    public final SplashAdManager.SplashCallback listener;
    public final SplashAdManager host;

    public CountdownTicker(SplashAdManager splashAdManager, long millisInFuture, long countDownInterval,
        SplashAdManager.SplashCallback splashCallback) {
        super(millisInFuture, countDownInterval);
        this.host = splashAdManager;
        this.listener = splashCallback;

    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        SplashAdManager.getProgressBar(host).setVisibility(4);
        SplashAdManager.getCountdownText(host).setVisibility(8);
        SplashAdManager.setCounting(host, false);
        this.listener.onFinished();
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        SplashAdManager.getCountdownText(host).setText(String.valueOf(millisUntilFinished / 1000));
        MSG_COUNT_DOWN += 100;
        SplashAdManager.getProgressBar(host).setProgress(MSG_COUNT_DOWN);
    }
}
