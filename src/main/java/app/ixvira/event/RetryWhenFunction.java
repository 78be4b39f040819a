/*
 * Builds the retryWhen handler: errors pass through a fresh RetryPredicate, and each accepted one
 * is turned into a delay by RetryDelayFunction before resubscription.
 */
package app.ixvira.event;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;

public class RetryWhenFunction implements Function<Flowable<Throwable>, Publisher<?>> {

    public final EventSender eventSender;

    public RetryWhenFunction(EventSender eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        // Each apply call gets a new predicate and so its own attempt counter; a rejected error
        // emits nothing, so it triggers no retry.
        return errors.filter(new RetryPredicate(this)).flatMap(new RetryDelayFunction(this));
    }
}
