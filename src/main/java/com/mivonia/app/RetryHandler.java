package com.mivonia.app;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Retries a failed config fetch up to the requester's maxRetries times, each after a delay; the
 * error after the last one is passed on.
 */
public class RetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {

    public final AsConfigRequester requester;
    private int attempts;

    public RetryHandler(AsConfigRequester requester) {
        this.requester = requester;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable error) throws Exception {
                if (++attempts > requester.maxRetries) {
                    return Flowable.error(error);
                }
                return new RetryDelayFunction(RetryHandler.this).apply(error);
            }
        });
    }
}
