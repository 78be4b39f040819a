package com.mivonia.app;

import java.util.concurrent.TimeUnit;

import unnamed.EventStream;
import unnamed.Source;
import unnamed.ValueMapper;

public class RetryDelayFunction implements ValueMapper<Throwable, Source<?>> {

    public final RetryHandler owner;

    public RetryDelayFunction(RetryHandler owner) {
        this.owner = owner;
    }

    @Override public Source<?> apply(Throwable throwable) {
        return EventStream.timer(10L, TimeUnit.SECONDS);
    }
}
