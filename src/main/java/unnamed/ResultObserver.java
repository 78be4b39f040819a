package unnamed;

public interface ResultObserver<T> {

    void onSubscribe(Cancelable d);

    void onSuccess(T success);

    void onError(Throwable error);

    void onComplete();

}
