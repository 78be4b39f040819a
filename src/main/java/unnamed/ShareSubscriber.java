/*
 * Every signal except onError is ignored, so a successful share leaves no trace. Only the error's
 * message is logged, not its stack trace.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ends ShareHelper.shareImage: a failed share is logged.
 */
public class ShareSubscriber implements Observer<Object> {

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(Object o) {
  }

  @Override public void onError(Throwable e) {
    Logger.info("share failed: " + e.getMessage());
  }

  @Override public void onComplete() {
  }
}
