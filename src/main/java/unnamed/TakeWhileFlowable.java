/*
 * Relays items from a source Flowable until the predicate first returns false, then cancels the
 * source and completes the downstream without emitting the failing item. Each subscription wraps
 * the downstream in a subscriber that also serves as its Subscription, so requests and cancels
 * pass straight to the upstream. The done flag blocks further signals once a completion or an
 * error has gone downstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TakeWhileFlowable<T> extends Flowable<T> {
    public final Flowable<T> source;

    public final Predicate<? super T> predicate;

    public TakeWhileFlowable(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(new TakeWhileSubscriber<>(observer, predicate));
    }

    static final class TakeWhileSubscriber<T> implements Subscriber<T>, Subscription {
        public final Subscriber<? super T> downstream;

        public final Predicate<? super T> filterPredicate;

        public Subscription subscription;

        public boolean done;

        public TakeWhileSubscriber(Subscriber<? super T> downstream, Predicate<? super T> filterPredicate) {
            this.downstream = downstream;
            this.filterPredicate = filterPredicate;
        }

        @Override
        public void onSubscribe(Subscription upstream) {
            // validate keeps only the first upstream; a second onSubscribe gets its upstream
            // cancelled.
            if (SubscriptionHelper.validate(subscription, upstream)) {
                subscription = upstream;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long count) {
            // Demand passes through unchanged, because every source item is either forwarded or
            // ends the stream.
            subscription.request(count);
        }

        @Override
        public void cancel() {
            this.subscription.cancel();
        }

        @Override
        public void onNext(T data) {
            if (done) {
                return;
            }
            boolean isSuccess;
            try {
                // Example with x < 3 over 1, 2, 3, 4: 1 and 2 pass, 3 fails, the source is
                // cancelled and the downstream completes without seeing 3 or 4.
                isSuccess = filterPredicate.test(data);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Other errors cancel the source first so it stops,
                // then reach the downstream through onError.
                Exceptions.throwIfFatal(ex);
                subscription.cancel();
                onError(ex);
                return;
            }

            if (!isSuccess) {
                // done is set before cancelling so that any later signal from the source is
                // ignored.
                done = true;
                subscription.cancel();
                downstream.onComplete();
            } else {
                downstream.onNext(data);
            }
        }

        @Override
        public void onError(Throwable thr) {
            if (done) {
                // A second terminal error cannot go downstream, so it goes to the global RxJava
                // error handler instead.
                RxJavaPlugins.onError(thr);
                return;
            }
            done = true;
            downstream.onError(thr);
        }

        @Override
        public void onComplete() {
            // A completion after a predicate stop or an error is ignored, so the downstream sees
            // only one terminal signal.
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }
    }
}
