/*
 * Calls the callable once per subscription on the subscribing thread, drops its return value, and
 * signals completion or the thrown error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;

public final class CompletableFromCallable extends Completable
{
    public final Callable<?> callable;
    
    public CompletableFromCallable(final Callable<?> callable) {
        this.callable = callable;
    }
    
    @Override
    public void subscribeActual(final CompletableObserver observer) {
        final Disposable disposable = Disposables.empty();
        // The observer gets the disposable before the call, so it can dispose while the callable
        // runs and suppress the later signal.
        observer.onSubscribe(disposable);
        try {
            this.callable.call();
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            else {
                // A disposed observer must not be signalled, so the error goes to the global
                // RxJava handler instead.
                RxJavaPlugins.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
