/*
 * Implements flat-map for Maybe. When the source succeeds, the mapper turns the value into a new
 * MaybeSource, and that inner source's success, error or completion is passed downstream. A single
 * MaybeFlatMapObserver sits between both stages: it keeps the upstream Disposable in a field and
 * the inner subscription in its own AtomicReference, and it is the Disposable handed downstream.
 * An empty or failed source completes or fails downstream without calling the mapper, and the
 * inner source is subscribed only after the outer success.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMapOperator<T, R> extends Maybe<R> {
             public final MaybeSource<T> source;
             public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

             public MaybeFlatMapOperator(MaybeSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
                          this.source = source;
                          this.mapper = mapper;
             }

             @Override
             public void subscribeActual(MaybeObserver<? super R> observer) {
                          // Each subscriber gets its own observer, so subscriptions share no
                          // state.
                          source.subscribe(new MaybeFlatMapObserver<T, R>(observer, mapper));
             }
             /**
              * Extends AtomicReference to hold the inner source's Disposable, so that it can be
              * swapped in and disposed atomically.
              */
             static final class MaybeFlatMapObserver<T, R>
                                     extends AtomicReference<Disposable>
                                     implements MaybeObserver<T>, Disposable {

                          public final MaybeObserver<? super R> downstream;

                          public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

                          public Disposable upstream;

                          public MaybeFlatMapObserver(MaybeObserver<? super R> actual,
                                     Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
                                       this.downstream = actual;
                                       this.mapper = mapper;
                          }

                          @Override
                          public void dispose() {
                                       // Disposes the inner subscription held in this reference
                                       // first, then the upstream one, ending whichever stage is
                                       // active.
                                       DisposableHelper.dispose(this);
                                       upstream.dispose();
                          }

                          @Override
                          public boolean isDisposed() {
                                       // Checks only the inner reference, which
                                       // DisposableHelper.dispose marks as disposed.
                                       return DisposableHelper.isDisposed(get());
                          }

                          @Override
                          public void onSubscribe(Disposable d) {
                                       // validate rejects a second onSubscribe and keeps the first
                                       // upstream.
                                       if (DisposableHelper.validate(this.upstream, d)) {
                                                    this.upstream = d;

                                                    downstream.onSubscribe(this);
                                       }
                          }

                          @Override
                          public void onSuccess(T value) {
                                       MaybeSource<? extends R> ms;

                                       try {
                                                    // A null mapper result becomes a
                                                    // NullPointerException and is handled like any other
                                                    // mapper failure below.
                                                    ms = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
                                       } catch (Exception ex) {
                                                    // Fatal errors are rethrown. All others go to
                                                    // downstream onError, and no inner subscription is
                                                    // made.
                                                    Exceptions.throwIfFatal(ex);
                                                    downstream.onError(ex);
                                                    return;
                                       }

                                       // If downstream disposed while the mapper ran, the inner
                                       // source is never subscribed.
                                       if (isDisposed()) {
                                                    return;
                                       }

                                       ms.subscribe(new InnerObserver());
                          }

                          @Override
                          public void onError(Throwable e) {
                                       downstream.onError(e);
                          }

                          @Override
                          public void onComplete() {
                                       downstream.onComplete();
                          }

                          final class InnerObserver implements MaybeObserver<R> {
                                       @Override
                                       public void onSubscribe(Disposable d) {
                                                    // Stores the inner Disposable so that a later
                                                    // dispose reaches it. If this reference is already
                                                    // disposed, replace disposes d at once.
                                                    DisposableHelper.replace(MaybeFlatMapObserver.this, d);
                                       }

                                       @Override
                                       public void onSuccess(R value) {
                                                    downstream.onSuccess(value);
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                                    downstream.onError(e);
                                       }

                                       @Override
                                       public void onComplete() {
                                                    downstream.onComplete();
                                       }
                          }
             }
}
