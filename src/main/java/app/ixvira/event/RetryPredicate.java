/*
 * Decides for each error whether another retry is allowed, keeping an attempt counter across
 * calls.
 */
package app.ixvira.event;

import app.ixvira.Util;

import com.androidnetworking.error.ANError;

import io.reactivex.functions.Predicate;

public class RetryPredicate implements Predicate<Throwable> {

    public final RetryWhenFunction retryWhen;

    /**
     * Incremented on every test call, including calls that reject the error.
     */
    public int attempts;

    public RetryPredicate(RetryWhenFunction retryWhen) {
        this.retryWhen = retryWhen;
        this.attempts = 0;
    }

    @Override
    public boolean test(Throwable throwable) {
        int mode = AslyticEvent.mode;
        // The pre-increment value is compared, so with a retry count of 3 the errors at previous
        // 0, 1 and 2 pass and the fourth fails.
        int previous = attempts++;
        // Outside mode 0 only the error type matters: network errors retry with no limit and no
        // connectivity check.
        if (mode != 0) {
            return throwable instanceof ANError;
        }
        boolean allowed = previous < retryWhen.eventSender.getRetryCount();
        if (throwable instanceof ANError) {
            // Network errors are retried only while a connection is available.
            return Util.isNetworkAvailable(retryWhen.eventSender.context) && allowed;
        }
        if (!Util.isNetworkAvailable(retryWhen.eventSender.context)) {
            return false;
        }
        // A non-network error is not retried when shouldSend reports true.
        if (retryWhen.eventSender.shouldSend()) {
            return false;
        }
        return allowed;
    }
}
