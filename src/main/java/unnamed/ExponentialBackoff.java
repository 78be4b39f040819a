package unnamed;

public class ExponentialBackoff implements Backoff {
             public final long initialDelay;
             public final int multiplier;

             public ExponentialBackoff(long initialDelay, int multiplier) {
                          this.initialDelay = initialDelay;
                          this.multiplier = multiplier;
             }

             @Override
             public long getDelayMillis(int attempt) {
                          // Delay is initialDelay * multiplier^attempt: 500 ms, multiplier 2,
                          // attempt 3 gives 4000 ms. Very large results cap at Long.MAX_VALUE.
                          return (long) (initialDelay * Math.pow(multiplier, attempt));
             }
}
