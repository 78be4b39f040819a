package unnamed;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Starts a dispatch: completes at once, so the handler runs after the dispatcher's delay.
 */
public final class DispatchStartTask implements CompletableOnSubscribe {

    public final PushMessageDispatcher dispatcher;

    public DispatchStartTask(PushMessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        emitter.onComplete();
    }
}
