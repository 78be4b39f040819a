/*
 * Delivers at most one item to a single subscriber, either directly once there is demand or
 * through async queue fusion. The inherited atomic int is a state word: 0 means nothing yet, 1 an
 * item held without demand, 2 demand without an item, 3 item delivered, 4 cancelled, 8 fused and
 * empty, 16 fused with the item ready, 32 fused and drained. request and emit meet through
 * compareAndSet, so whichever of them runs second sends onNext and then onComplete.
 */
package unnamed;

import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public class SingleItemSubscription<T> extends BasicIntQueueSubscription<T> {
    public T value;
    public final Subscriber<? super T> downstream;

    public SingleItemSubscription(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long count) {
        if (SubscriptionHelper.validate(count)) {
            for (;;) {
                int state = this.get();
                // (state & -2) is non-zero for every state except 0 and 1, so demand already
                // recorded, a delivered item, a cancel or fusion turns any further request into a
                // no-op.
                if ((state & -2) != 0) {
                    return;
                }

                if (state == 1) {
                    if (this.compareAndSet(1, 1 | 2)) {
                        T item = this.value;

                        if (item != null) {
                            this.value = null;

                            Subscriber<? super T> observer = this.downstream;
                            observer.onNext(item);

                            // A cancel made from inside onNext sets state 4, and completion is
                            // then skipped.
                            if (get() != 4) {
                                observer.onComplete();
                            }
                        }
                    }

                    return;
                }

                // If this compareAndSet fails, emit changed the state in the meantime, so the loop
                // reads it again.
                if (this.compareAndSet(0, 2)) {
                    return;
                }
            }
        }
    }

    public final void emit(T item) {
        int state = this.get();

        do {
            // In fused mode the item is parked for poll, and onNext only signals that it is ready.
            if (state == 8) {
                this.value = item;
                this.lazySet(16);

                Subscriber<? super T> observer = this.downstream;
                observer.onNext(item);

                if (get() != 4) {
                    observer.onComplete();
                }

                return;
            }

            // (state & -3) is non-zero for every state except 0 and 2, so a second emit, or an
            // emit after a cancel, is ignored.
            if ((state & -3) != 0) {
                return;
            }

            if (state == 2) {
                this.lazySet(1 | 2);

                Subscriber<? super T> observer = this.downstream;
                observer.onNext(item);

                if (get() != 4) {
                    observer.onComplete();
                }

                return;
            }

            // The value is stored before compareAndSet publishes state 1, so a request that reads
            // 1 also sees the item.
            this.value = item;

            if (this.compareAndSet(0, 1)) {
                return;
            }

            state = this.get();
        } while (state != 4);

        // The loop leaves only on a cancel, and the parked item is then dropped.
        this.value = null;
    }

    @Override
    public void cancel() {
        this.set(4);
        this.value = null;
    }

    @Override
    public final void clear() {
        this.lazySet(32);
        this.value = null;
    }

    @Override
    public final boolean isEmpty() {
        // Only the fused-ready state counts as non-empty.
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            // Moving to 32 hands the item out once, so a second poll returns null.
            this.lazySet(32);

            T item = this.value;
            this.value = null;

            return item;
        }

        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only async fusion is accepted, and a mode that includes it gets ASYNC; a sync-only
        // request gets NONE and stays on the onNext path.
        if ((mode & ASYNC) != 0) {
            this.lazySet(8);
            return ASYNC;
        }

        return NONE;
    }
}
