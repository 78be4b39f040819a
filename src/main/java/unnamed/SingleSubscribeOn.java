/*
 * Moves the subscription to an upstream single onto a scheduler, while results and errors go
 * straight on to the original observer from whatever thread produces them. subscribeActual hands
 * the observer a wrapper, then schedules that wrapper. When the scheduled task runs, the wrapper
 * subscribes itself to the source. Disposing the wrapper cancels both the upstream Disposable it
 * holds and the scheduled task.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {
    public final SingleSource<? extends T> source;

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, source);
        // The observer receives the wrapper before anything is scheduled, so it can dispose even
        // before the task starts.
        observer.onSubscribe(parent);

        Disposable f = scheduler.scheduleDirect(parent);

        // replace disposes the new task straight away if the wrapper was already disposed while
        // the task was being scheduled.
        parent.task.replace(f);
    }

    static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        public final SingleObserver<? super T> downstream;

        public final SequentialDisposable task;

        public final SingleSource<? extends T> source;

        public SubscribeOnObserver(SingleObserver<? super T> actual, SingleSource<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            // The task is cancelled as well, so disposing before run executes stops the source
            // from ever being subscribed.
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
