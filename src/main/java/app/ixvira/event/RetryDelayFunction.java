package app.ixvira.event;

import java.util.concurrent.TimeUnit;

import unnamed.Function;
import unnamed.Stream;
import unnamed.StreamSource;

public class RetryDelayFunction implements Function<Throwable, StreamSource<?>> {

    public final RetryWhenFunction retryWhen;

    public RetryDelayFunction(RetryWhenFunction retryWhen) {
        this.retryWhen = retryWhen;
    }

    @Override
    public StreamSource<?> apply(Throwable throwable) {
        return Stream.timer(retryWhen.eventSender.getRetryCount(), TimeUnit.SECONDS);
    }
}
