package unnamed;

public class ThrowingErrorHandler implements WorkerPool.ThrowableHandler {
    @Override
    public void handle(Throwable th) {
        if (th != null) {
            throw new RuntimeException("Request threw uncaught throwable", th);
        }
    }
}
