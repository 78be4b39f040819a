package unnamed;

/**
 * Something that can be disposed with {@link #dispose()}; its state can be
 * checked with {@link #isDisposed()}.
 */
public interface DownloadDisposable {

    /**
     * Disposes this instance.
     */
    void dispose();

    /**
     * @return whether this instance has been disposed.
     */
    boolean isDisposed();
}
