/*
 * Creates threads named from a shared, thread-safe counter that starts at 1, so successive threads
 * are "AsyncTask #1", "AsyncTask #2" and so on.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCount = new AtomicInteger(1);
    
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + this.threadCount.getAndIncrement());
    }
}
