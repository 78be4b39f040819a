package net.valvinex.common.latestrelease;

/**
 * How an update dialog looks and acts: its layout, and whether it shows always or forces the update.
 */
public abstract class BaseTheme {
    public boolean alwaysShow;
    public boolean forceUpdate;

    public abstract int getLayoutId();

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
