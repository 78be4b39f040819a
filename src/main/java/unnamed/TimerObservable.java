/*
 * Emits a single 0L after delay in unit on the given scheduler, then completes. Each subscriber
 * gets its own TimerDisposable, which serves both as the scheduled Runnable and as the Disposable
 * handed to the observer. It holds the scheduler's task handle in its AtomicReference so that
 * dispose can cancel the pending task.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {
  public final long delay;
  public final TimeUnit unit;
  public final Scheduler scheduler;

  public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
    this.delay = delay;
    this.unit = unit;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(Observer<? super Long> observer) {
    TimerDisposable ds = new TimerDisposable(observer);
    // onSubscribe runs before scheduling, so the observer can dispose first. replace then disposes
    // the new task at once if disposal already happened.
    observer.onSubscribe(ds);
    Disposable d = scheduler.scheduleDirect(ds, delay, unit);
    ds.replace(d);
  }

  static final class TimerDisposable extends AtomicReference<Disposable> implements Disposable, Runnable {
    public final Observer<? super Long> observer;

    public TimerDisposable(Observer<? super Long> observer) {
      this.observer = observer;
    }

    public void run() {
      if (!isDisposed()) {
        observer.onNext(0L);
        // After emitting, the task handle is swapped for EmptyDisposable, so a later dispose does
        // not reach the finished task and isDisposed stays false.
        lazySet(EmptyDisposable.INSTANCE);
        observer.onComplete();
      }
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return get() == DisposableHelper.DISPOSED;
    }

    public void replace(Disposable d) {
      DisposableHelper.replace(this, d);
    }
  }
}
