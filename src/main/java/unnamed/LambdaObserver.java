/*
 * Wraps four callbacks in an RxJava Observer that can also be disposed. The object itself is the
 * slot for the upstream Disposable: onSubscribe fills it once, and putting the DISPOSED marker
 * there stops all further delivery. An exception thrown from the subscribe or next callback
 * disposes the upstream and is sent on to onError. The terminal methods mark the observer disposed
 * before running their callback, so only one terminal callback runs, and any later error goes to
 * the global RxJava error handler.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                          Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce returns false when a Disposable is already stored, and then the subscribe
        // callback is skipped.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal JVM errors at once instead of passing them to
                // onError.
                Exceptions.throwIfFatal(e);
                d.dispose();
                this.onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!this.isDisposed()) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The slot holds the upstream here, because onNext is only reached once
                // onSubscribe has stored it and nothing has disposed it.
                this.get().dispose();
                this.onError(e);
            }
        }

    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        if (!this.isDisposed()) {
            // Marks disposed before the callback runs, so a reentrant onNext or onError raised by
            // the callback finds the observer already terminated.
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.onErrorConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the callback's own failure are reported together, so
                // neither one is lost.
                RxJavaPlugins.onError(new CompositeException(new Throwable[]{t, e}));
            }

        } else {
            // An error that arrives after termination or disposal still reaches the global handler
            // instead of being dropped.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!this.isDisposed()) {
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }

        }
    }
}
