package unnamed;

/**
 * Told whether the permissions asked for were all granted.
 */
public abstract class Callback {
    public abstract void onAllowed();

    public abstract void onDenied();
}
