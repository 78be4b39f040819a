/*
 * Error handler for the subscription stream. It clears Aslytic's subscribing flag, prints the
 * trace and records a non-fatal report.
 */
package app.ixvira;

import io.reactivex.functions.Consumer;

public class SubscribeErrorListener implements Consumer<Throwable> {
    public final Aslytic aslytic;

    public SubscribeErrorListener(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public void accept(Throwable throwable) {
        // The flag is reset first, so it is cleared even if the reporting below throws.
        aslytic.subscribing = false;
        throwable.printStackTrace();
        if (!Util.enabled) {
            if (aslytic.crashlytics == null) {
                return;
            }
        }
        aslytic.crashlytics.logNonFatal(throwable);
    }
}
