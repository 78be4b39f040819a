package unnamed;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscriber;

/**
 * A {@link Flowable} that subscribes to a {@link SingleSource} and emits its single item
 * to the subscriber.
 * @param <T> the item type to consume and produce
 */
public final class SingleToFlowable<T> extends Flowable<T> {

    /**
     * Holds the single source to be applied
     */
    public final SingleSource<? extends T> source;

    public SingleToFlowable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(new SingleToFlowableObserver<T>(observer));
    }

    /**
     * Adapts the single result to a one-item flow through SingleItemSubscription's emit.
     */
    static final class SingleToFlowableObserver<T> extends SingleItemSubscription<T> implements SingleObserver<T> {

        public Disposable disposable;

        public SingleToFlowableObserver(Subscriber<? super T> subscriber) {
            super(subscriber);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so the subscriber is told only once.
            if (DisposableHelper.validate(disposable, d)) {
                disposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            emit(value);
        }

        @Override
        public void cancel() {
            super.cancel();
            // Cancelling also disposes the single; this needs onSubscribe to have run first, or
            // disposable is still null.
            disposable.dispose();
        }
    }
}
