/*
 * Abstract release flag with a factory. create returns a default guard whose setReleased stores
 * the flag and whose checkNotReleased throws IllegalStateException while the flag is set.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Tracks whether an object has been released and rejects use after release.
 */
public abstract class ReleaseGuard {

    private static class DefaultGuard extends ReleaseGuard {
        /**
         * volatile makes a release on one thread visible to checks on another. Calling
         * setReleased(false) makes the guard accept use again.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    @NonNull
    public static ReleaseGuard create() {
        return new DefaultGuard();
    }


    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();
}
