package unnamed;

/**
 * A {@link FlowSource} that subscribes to a {@link SingleSource} and emits its single item
 * to the subscriber.
 * @param <T> the item type to consume and produce
 */
public final class SingleToObservable<T> extends FlowSource<T> {

    /**
     * Holds the single source to be applied
     */
    public final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> observer) {
        source.subscribe(new ToObservableObserver<T>(observer));
    }

    /**
     * Adapts the single result to a one-item flow through ScalarSubscription's complete.
     */
    static final class ToObservableObserver<T> extends ScalarSubscription<T> implements SingleResultObserver<T> {

        public DownloadDisposable disposable;

        public ToObservableObserver(FlowSubscriber<? super T> subscriber) {
            super(subscriber);
        }

        @Override
        public void onSubscribe(DownloadDisposable d) {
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
            complete(value);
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
