package com.mivonia.app;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Retries a failed config fetch up to the requester's maxRetries times, each after a delay.
 */
public class RetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {

    public final AsConfigRequester requester;

    public RetryHandler(AsConfigRequester requester) {
        this.requester = requester;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.take(requester.maxRetries).flatMap(new RetryDelayFunction(this));
    }
}
