package app.ixvira;

import unnamed.ValueConsumer;

public class SubscribeErrorListener implements ValueConsumer<Throwable> {
    public final Aslytic aslytic;

    public SubscribeErrorListener(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public void accept(Throwable throwable) {
        boolean b = Util.enabled;
        aslytic.subscribing = false;
        throwable.printStackTrace();
        if (!b) {
            if (aslytic.crashlytics == null) {
                return;
            }
        }
        aslytic.crashlytics.logNonFatal(throwable);
    }
}
