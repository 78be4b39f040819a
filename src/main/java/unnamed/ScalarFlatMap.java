package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import java.util.concurrent.Callable;

public final class ScalarFlatMap {

  /**
   * Returns true when the source is a Callable and the subscriber has been fully handled here.
   * False means the caller must subscribe the normal way.
   */
  public static <T, R> boolean tryScalar(Publisher<T> source,
      Subscriber<? super R> subscriber,
      Function<? super T, ? extends Publisher<? extends R>> mapper) {
    if (source instanceof Callable) {
      T t;

      try {
        t = ((Callable<T>) source).call();
      } catch (Throwable ex) {
        // Fatal errors are rethrown; any other throwable reaches the subscriber as onError.
        Exceptions.throwIfFatal(ex);
        EmptySubscription.error(ex, subscriber);
        return true;
      }

      // A null from the callable counts as empty: the subscriber completes without items and the
      // mapper never runs.
      if (t == null) {
        EmptySubscription.complete(subscriber);
        return true;
      }

      Publisher<? extends R> r;

      try {
        // A null mapper result becomes a NullPointerException, delivered as onError.
        r = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null Publisher");
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        EmptySubscription.error(ex, subscriber);
        return true;
      }

      // An inner Callable is also short-circuited: its single value is emitted through a
      // ScalarSubscription without subscribing to it.
      if (r instanceof Callable) {
        R u;
        try {
          u = ((Callable<R>) r).call();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          EmptySubscription.error(ex, subscriber);
          return true;
        }
        if (u == null) {
          EmptySubscription.complete(subscriber);
          return true;
        }
        subscriber.onSubscribe(new ScalarSubscription<>(subscriber, u));
        return true;
      }

      r.subscribe(subscriber);
      return true;
    }
    return false;
  }

  /**
   * Maps a scalar value into a Flowable and emits its values.
   *
   * @param <T> the input value type
   * @param <R> the element type of the inner publisher and the output flowable
   */
  static final class ScalarFlatMapPublisher<T, R> extends Flowable<R> {

    /**
     * The value is fixed at creation, but the mapper runs again for every subscriber.
     */
    public final T value;

    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    public ScalarFlatMapPublisher(T value, Function<? super T, ? extends Publisher<? extends R>> mapper) {
      this.value = value;
      this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
      Publisher<? extends R> other;

      try {
        other = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
      } catch (Throwable e) {
        EmptySubscription.error(e, s);
        return;
      }

      if (other instanceof Callable) {
        R u;

        try {
          u = ((Callable<R>) other).call();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          EmptySubscription.error(ex, s);
          return;
        }

        if (u == null) {
          EmptySubscription.complete(s);
          return;
        }

        s.onSubscribe(new ScalarSubscription<>(s, u));
      } else {
        other.subscribe(s);
      }
    }
  }

  /**
   * Maps the given scalar value into a publisher and relays its signals downstream.
   *
   * @param <T> the input value type
   * @param <U> the element type of the inner publisher and the output flowable
   * @param value the scalar value to map into a publisher
   * @param mapper the publisher mapper function
   * @return the new Flowable instance
   */
  public static <T, U> Flowable<U> create(T value,
      Function<? super T, ? extends Publisher<? extends U>> mapper) {
    // The onAssembly hook lets registered plugins wrap or replace the new Flowable.
    return RxJavaPlugins.onAssembly(new ScalarFlatMapPublisher<>(value, mapper));
  }
}
