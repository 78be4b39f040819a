/*
 * Supplies the RxJava scheduler bound to the Android main looper, passed through RxAndroidPlugins
 * both at creation and on each getScheduler call so that installed hooks can replace it.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Looper;

public final class MainScheduler {

  public static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(() -> MainThreadHolder.mainScheduler);

  public static Scheduler getScheduler() {
    return RxAndroidPlugins.onMainThreadScheduler(scheduler);
  }

  static final class MainThreadHolder {
    public static final Scheduler mainScheduler = AndroidSchedulers.from(Looper.getMainLooper());
  }
}
