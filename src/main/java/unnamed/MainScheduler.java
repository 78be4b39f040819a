package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainScheduler {

  public static final Scheduler scheduler = AndroidSchedulerPlugins.createScheduler(new SchedulerSupplier());

  public static Scheduler getScheduler() {
    // The plugin hook runs on every call, so a replacement registered later still takes effect.
    return AndroidSchedulerPlugins.onMainScheduler(scheduler);
  }

  static final class MainThreadHolder {
    /**
     * The nested holder class is initialised only on first access, when the main-looper Handler is
     * built.
     */
    public static final Scheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
