package unnamed;

public final class ErrorPublisher<T> extends Observable<T> {

    public final Throwable error;


    public ErrorPublisher(Throwable error) {
        this.error = error;
    }


    @Override
    public void subscribeActual(Subscriber<? super T> actual) {
        actual.onSubscribe(Subscriptions.empty());
        actual.onError(error);
    }
}
