package unnamed;

import io.reactivex.internal.util.ExceptionHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects errors atomically.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {

    /**
     * Atomically adds the throwable to the collected errors.
     *
     * @param t the throwable to add
     */
    public boolean addError(Throwable t) {
        // The reference itself is the storage, so this object is handed to the helper as the
        // target to update.
        return ExceptionHelper.addThrowable(this, t);
    }

    /**
     * Atomically takes the collected Throwable to be delivered to downstream.
     * @return the Throwable to deliver to other subscribers
     */
    public Throwable drainErrors() {
        return ExceptionHelper.terminate(this);
    }

}
