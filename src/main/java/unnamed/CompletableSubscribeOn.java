/*
 * Subscribes to the wrapped completable source on the calling thread and passes its completion or
 * error to the downstream observer as a task run on the given scheduler. One inner observer serves
 * as upstream observer, downstream disposable and scheduled runnable. Its atomic reference first
 * holds the upstream disposable and then the scheduled task's disposable.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {

    public final CompletableSource source;

    public final Scheduler scheduler;

    public CompletableSubscribeOn(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        // The subscription itself happens here, on the caller's thread; only the terminal signal
        // moves onto the scheduler.
        source.subscribe(new SubscribeOnObserver(s, scheduler));
    }

    static final class SubscribeOnObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable {

        public final CompletableObserver downstream;

        public final Scheduler scheduler;

        public Throwable error;

        public SubscribeOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce rejects a second onSubscribe, so downstream is told at most once, and it
            // receives this object so dispose reaches whatever the reference holds.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Stored before scheduling so run finds a non-null error and calls onError rather than
            // onComplete.
            error = e;
            // replace swaps in the task's disposable without disposing the old one, so a later
            // dispose cancels the pending delivery.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
