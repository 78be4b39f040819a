/*
 * Observable that never emits an item, an error or a completion. Each subscriber only gets
 * onSubscribe with a disposable constant, and one shared instance serves every caller.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class NeverSource extends Observable {
    public static final Observable instance = new NeverSource();

    @Override
    public void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
