package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that stores the upstream disposable in a shared reference and forwards
 * the results to another observer.
 *
 * @param <T> the value type
 */
public final class DisposingObserver<T> implements SingleObserver<T> {

    /** The reference that receives the upstream disposable. */
    public final AtomicReference<Disposable> disposableRef;

    /** The observer to forward the onXXX calls. */
    public final SingleObserver<? super T> downstream;

    public DisposingObserver(AtomicReference<Disposable> disposableRef, SingleObserver<? super T> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first disposable, so the shared reference can cancel the upstream
        // later; a second onSubscribe does not replace it.
        DisposableHelper.setOnce(disposableRef, d);
    }

    @Override
    public void onSuccess(T value) {
        // Calls pass through unchanged; this observer does not track its own terminal state.
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

}
