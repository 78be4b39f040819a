/*
 * Error consumer with the same behaviour as ThrowableLogger: it prints the trace, then logs a
 * non-fatal report.
 */
package app.ixvira;

import io.reactivex.functions.Consumer;

public class ThrowableReporter implements Consumer<Throwable> {
    public final Aslytic aslytic;

    public ThrowableReporter(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        // The report is skipped only when the flag is off and no crashlytics instance exists.
        if (!Util.enabled
                && aslytic.crashlytics == null) {
            return;
        }
        aslytic.crashlytics.logNonFatal(throwable);
    }
}
