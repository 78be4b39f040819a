/*
 * Observes the end of a push dispatch chain. On completion it builds a MessageDispatchTask from
 * the dispatcher, handler and context, then runs it on the observing thread. An exception from the
 * task or an upstream error is printed, and it is also logged as non-fatal when the dispatcher has
 * a callback.
 */
package unnamed;

import android.content.Context;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Runs the handler (through MessageDispatchTask) once its dispatch is due.
 */
public final class DispatchObserver implements CompletableObserver {

    public final PushMessageDispatcher dispatcher;
    public final PushHandler handler;
    public final Context context;

    public DispatchObserver(PushMessageDispatcher dispatcher, PushHandler handler, Context context) {
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        try {
            new MessageDispatchTask(dispatcher, handler, context).run();
        } catch (Exception e) {
            // Exceptions thrown by the task take the same path as upstream errors.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        PushCallback callback = dispatcher.getCallback();
        // Only Exception subtypes are reported, since logNonFatal takes an Exception; an Error is
        // only printed.
        if (callback != null && e instanceof Exception) {
            callback.logNonFatal((Exception) e);
        }
    }
}
