package app.ixvira;

import unnamed.ValueConsumer;

public class ThrowableReporter implements ValueConsumer<Throwable> {
    public final Aslytic aslytic;

    public ThrowableReporter(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public void accept(final Throwable throwable) {
        boolean b = Util.enabled;
        throwable.printStackTrace();
        if (!b
                && aslytic.crashlytics == null) {
            return;
        }
        aslytic.crashlytics.logNonFatal(throwable);
    }
}
