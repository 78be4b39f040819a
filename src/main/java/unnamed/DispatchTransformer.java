/*
 * Applied to a dispatch Completable, this moves subscription, and so the start work, onto RxJava's
 * io scheduler.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts a dispatch off the main thread.
 */
public final class DispatchTransformer implements CompletableTransformer {

    public final PushMessageDispatcher dispatcher;

    public DispatchTransformer(PushMessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // subscribeOn decides where the upstream's subscribe runs. It does not decide which thread
        // calls downstream observers.
        return upstream.subscribeOn(Schedulers.io());
    }
}
