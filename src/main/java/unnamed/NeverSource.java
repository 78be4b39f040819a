package unnamed;

public final class NeverSource extends EventStream {
    public static final EventStream instance = new NeverSource();

    @Override
    public void subscribeActual(EventObserver observer) {
        observer.onSubscribe(NoOpDisposable.NEVER);
    }
}
