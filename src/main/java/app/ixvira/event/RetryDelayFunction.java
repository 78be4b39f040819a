/*
 * Maps each retryable error to a one-shot timer, so the retry stream resubscribes only after the
 * sender's retry delay.
 */
package app.ixvira.event;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;

public class RetryDelayFunction implements Function<Throwable, Publisher<?>> {

    public final RetryWhenFunction retryWhen;

    public RetryDelayFunction(RetryWhenFunction retryWhen) {
        this.retryWhen = retryWhen;
    }

    @Override
    public Publisher<?> apply(Throwable throwable) {
        // The delay is read on every error and taken as seconds; for example, 5 gives one retry
        // signal after 5 s.
        return Flowable.timer(retryWhen.eventSender.getRetryDelay(), TimeUnit.SECONDS);
    }
}
