package unnamed;

import java.util.concurrent.Callable;

public final class CompletableFromCallable extends CompletableTask
{
    public final Callable<?> callable;
    
    public CompletableFromCallable(final Callable<?> callable) {
        this.callable = callable;
    }
    
    @Override
    public void subscribeActual(final TaskObserver observer) {
        final DownloadDisposable disposable = DisposableFactory.newDisposable();
        observer.onSubscribe(disposable);
        try {
            this.callable.call();
        }
        catch (Throwable t) {
            ExceptionUtils.throwIfFatal(t);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            else {
                GlobalErrorHandler.handle(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
