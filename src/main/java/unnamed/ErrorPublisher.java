/*
 * Flowable that fails at once: every subscriber receives an empty subscription, then the stored
 * error, and never any items.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;

public final class ErrorPublisher<T> extends Flowable<T> {

    public final Throwable error;


    public ErrorPublisher(Throwable error) {
        this.error = error;
    }


    @Override
    public void subscribeActual(Subscriber<? super T> actual) {
        // onSubscribe must come before onError under the Reactive Streams rules. EmptySubscription
        // ignores requests and cancellation, since nothing will be emitted.
        actual.onSubscribe(EmptySubscription.INSTANCE);
        actual.onError(error);
    }
}
