/*
 * Callbacks for subscription, a success value, an error and completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T success);

    void onError(Throwable error);

    void onComplete();

}
