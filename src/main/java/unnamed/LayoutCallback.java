package unnamed;

/** Told whether the soft keyboard shows after the screen's layout changed. */
public interface LayoutCallback {
    void onLayoutChanged(boolean isKeyboardVisible);
}
