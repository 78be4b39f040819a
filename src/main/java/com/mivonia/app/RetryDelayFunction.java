/*
 * Maps each failure to a one-shot Flowable.timer of owner.requester.retryDelaySeconds (10)
 * seconds. The error itself is ignored, so every failure waits the same time.
 */
package com.mivonia.app;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class RetryDelayFunction implements Function<Throwable, Publisher<?>> {

    public final RetryHandler owner;

    public RetryDelayFunction(RetryHandler owner) {
        this.owner = owner;
    }

    @Override public Publisher<?> apply(Throwable throwable) {
        return Flowable.timer(owner.requester.retryDelaySeconds, TimeUnit.SECONDS);
    }
}
