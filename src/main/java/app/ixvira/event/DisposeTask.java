/*
 * Action that, when run, disposes the held event sender's callback.
 */
package app.ixvira.event;

import io.reactivex.functions.Action;

public class DisposeTask implements Action {

    public final EventSender eventSender;

    public DisposeTask(EventSender eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public void run() {
        int mode = AslyticEvent.mode;
        // In mode 0 an already disposed callback is left alone; in any other mode dispose is
        // called unconditionally.
        if (mode == 0 && eventSender.callback.isDisposed()) {
            return;
        }
        eventSender.callback.dispose();
    }
}
