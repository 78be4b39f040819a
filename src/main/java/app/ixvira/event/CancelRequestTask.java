/*
 * Action that, when run, force-cancels the AndroidNetworking requests tagged with the tag the held
 * event sender reports.
 */
package app.ixvira.event;

import com.androidnetworking.AndroidNetworking;

import io.reactivex.functions.Action;

public class CancelRequestTask implements Action {

    public final EventSender eventSender;

    public CancelRequestTask(EventSender eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public void run() {
        AndroidNetworking.forceCancel(eventSender.getTag());
    }
}
