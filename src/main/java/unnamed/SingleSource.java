/*
 * Declares a source that delivers one result or an error to a SingleObserver.
 */
package unnamed;

import io.reactivex.SingleObserver;

public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
