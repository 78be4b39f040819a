/*
 * Passes the result of a send request to its EventSender. A success goes to handleResponse, and
 * failures go to handleError, including any exception thrown while the response is handled.
 */
package app.ixvira.event;

import io.reactivex.observers.DisposableSingleObserver;

public class SendCallback extends DisposableSingleObserver<String> {

  private final EventSender<?> eventSender;

  public SendCallback(EventSender<?> eventSender) {
    this.eventSender = eventSender;
  }

  @Override
  public void onSuccess(String responseData) {
    try {
      eventSender.handleResponse(responseData);
      eventSender.setSending(true);
    } catch (Exception e) {
      onError(e);
    }
  }

  @Override
  public void onError(Throwable e) {
    eventSender.handleError(e);
  }
}
