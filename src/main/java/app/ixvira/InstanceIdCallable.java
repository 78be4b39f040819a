/*
 * Fetches the current Firebase instance ID from the instance Aslytic supplies, wrapped as a
 * Callable.
 */
package app.ixvira;

import java.util.concurrent.Callable;

public class InstanceIdCallable implements Callable<String> {
    public final Aslytic aslytic;

    public InstanceIdCallable(Aslytic aslytic) {
        this.aslytic = aslytic;
    }

    @Override
    public String call() {
        return aslytic.getFirebaseInstance().getId();
    }
}
