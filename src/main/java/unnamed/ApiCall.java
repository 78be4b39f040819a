package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A latest-release request in flight; disposing it drops its answer.
 */
public class ApiCall<T> implements Disposable {
    public final Disposable disposable;

    public ApiCall(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
