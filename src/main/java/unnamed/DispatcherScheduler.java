/*
 * A Scheduler whose workers come from AndroidSchedulers.mainThread(), so work scheduled through it
 * is posted to the Android main looper.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs PushMessageDispatcher's handlers on the main thread.
 */
public final class DispatcherScheduler extends Scheduler {

    public final PushMessageDispatcher dispatcher;

    public DispatcherScheduler(PushMessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Worker createWorker() {
        // Each call creates a fresh main-thread worker. Disposing that worker cancels only its own
        // tasks.
        return AndroidSchedulers.mainThread().createWorker();
    }
}
