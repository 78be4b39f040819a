package app.ixvira.event;

import unnamed.Function;
import unnamed.Stream;
import unnamed.StreamSource;

public class RetryWhenFunction implements Function<Stream<Throwable>, StreamSource<?>> {

    public final EventSender eventSender;

    public RetryWhenFunction(EventSender eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public StreamSource<?> apply(Stream<Throwable> errors) {
        return errors.filter(new RetryPredicate(this)).flatMap(new RetryDelayFunction(this));
    }
}
