package unnamed;

/**
 * Lets the owner's work be posted as a Runnable, for example to a handler.
 */
public class DelegatingRunnable implements Runnable {

    /**
     * Holds a reference to the owner
     */
    public final RateThanksToast owner;

    /**
     * Creates a delegating runnable for the given owner.
     */
    public DelegatingRunnable(final RateThanksToast owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        RateThanksToast.execute(this.owner);
    }
}
