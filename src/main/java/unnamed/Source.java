/*
 * Single-method contract for anything that accepts a Reactive Streams Subscriber.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface Source<T> {

    void subscribe(Subscriber<? super T> observer);
}
