/*
 * Wraps a downstream Subscriber so that onNext, onError and onComplete calls arriving from several
 * threads reach it one at a time. The first caller to find done false sets it and delivers
 * directly. Calls arriving while done is true are queued as NotificationLite values, and the
 * delivering thread then runs drainLoop, which clears done once the queue is empty. terminated
 * stops later signals, and request and cancel pass straight to upstream.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
  public final Subscriber<? super T> downstream;
  public final boolean delayError;

  public Subscription upstream;

  public boolean done;
  public AppendOnlyLinkedArrayList<Object> queue;

  public volatile boolean terminated;

  public SerializedSubscriber(Subscriber<? super T> downstream) {
    this(downstream, false);
  }

  public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
    this.downstream = downstream;
    this.delayError = delayError;
  }

  @Override
  public void onSubscribe(Subscription s) {
    // validate rejects a second subscription, so only the first reaches downstream.
    if (SubscriptionHelper.validate(this.upstream, s)) {
      this.upstream = s;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T t) {
    if (terminated) {
      return;
    }
    // A null value cancels upstream and is turned into an error rather than reaching downstream.
    if (t == null) {
      upstream.cancel();
      onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }
    synchronized (this) {
      // Checked again under the lock, since another thread may have terminated after the unlocked
      // check.
      if (terminated) {
        return;
      }
      // done means another thread is delivering, so the value is queued for that thread's
      // drainLoop. The queue is created on first use with capacity 4.
      if (done) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<Object>(4);
          queue = q;
        }
        NotificationLite.next(t);
        q.add(t);
        return;
      }
      done = true;
    }

    downstream.onNext(t);

    drainLoop();
  }

  @Override
  public void onError(Throwable t) {
    if (terminated) {
      RxJavaPlugins.onError(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      if (terminated) {
        reportError = true;
      } else
      if (done) {
        // Another thread is delivering: terminated is set so later signals stop, and the error
        // waits in the queue for that thread to deliver.
        terminated = true;
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<Object>(4);
          queue = q;
        }

        Object err = NotificationLite.error(t);
        // With delayError the error goes after the queued items. Otherwise setFirst overwrites the
        // queue's first slot, so the drain meets the error first and stops there.
        if (delayError) {
          q.add(err);
        } else {
          q.setFirst(err);
        }
        return;
      } else {
        terminated = true;
        done = true;
        reportError = false;
      }
    }

    // An error arriving after termination goes to RxJavaPlugins.onError instead of downstream.
    if (reportError) {
      RxJavaPlugins.onError(t);
    } else {
      downstream.onError(t);
    }
  }

  @Override
  public void onComplete() {
    if (terminated) {
      return;
    }
    synchronized (this) {
      if (terminated) {
        return;
      }
      // The completion is queued without setting terminated, and the delivering thread passes it
      // on when it drains.
      if (done) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<Object>(4);
          queue = q;
        }
        q.add(NotificationLite.complete());
        return;
      }
      terminated = true;
      done = true;
    }

    downstream.onComplete();
  }

  public void drainLoop() {
    for (;;) {
      AppendOnlyLinkedArrayList<Object> q;
      synchronized (this) {
        q = queue;
        if (q == null) {
          done = false;
          return;
        }
        queue = null;
      }

      // accept returns true once it delivers a terminal signal, which ends the loop with done left
      // true so nothing more is delivered.
      if (q.accept(downstream)) {
        return;
      }
    }
  }

  @Override
  public void request(long n) {
    upstream.request(n);
  }

  @Override
  public void cancel() {
    upstream.cancel();
  }
}
