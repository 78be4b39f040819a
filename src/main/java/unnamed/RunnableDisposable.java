/*
 * Holds the Future of a scheduled runnable in an atomic reference, with two shared sentinel tasks
 * that mark finished and disposed. setFuture installs the Future unless a sentinel is already
 * there, and dispose swaps in DISPOSED and cancels whatever Future it replaced. Cancelling
 * interrupts only when the caller is not the thread recorded in runner.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.SchedulerRunnableIntrospection;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RunnableDisposable extends AtomicReference<Future<?>> implements Disposable, SchedulerRunnableIntrospection
{
    public static final FutureTask<Void> DISPOSED;
    public static final FutureTask<Void> FINISHED;
    public Thread runner;
    public final Runnable runnable;
    
    static {
        // Both sentinels are compared by identity, so they must stay two distinct instances.
        FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
        DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    }
    
    public RunnableDisposable(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    public final void setFuture(final Future<?> future) {
        Future<?> current;
        // The loop retries until the compare-and-set wins, so a concurrent dispose is never
        // overwritten; if dispose came first, the new Future is cancelled instead.
        do {
            current = this.get();
            if (current == RunnableDisposable.FINISHED) {
                return;
            }
            if (current == RunnableDisposable.DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.compareAndSet(current, future));
    }
    
    @Override
    public final void dispose() {
        final Future<?> future = this.get();
        if (future != RunnableDisposable.FINISHED) {
            final FutureTask<Void> disposed = RunnableDisposable.DISPOSED;
            // A null Future means dispose ran before setFuture; DISPOSED is stored, and setFuture
            // cancels the Future when it arrives.
            if (future != disposed && this.compareAndSet(future, disposed) && future != null) {
                future.cancel(this.runner != Thread.currentThread());
            }
        }
    }
    
    @Override
    public final boolean isDisposed() {
        final Future<?> future = this.get();
        return future == RunnableDisposable.FINISHED || future == RunnableDisposable.DISPOSED;
    }
}
