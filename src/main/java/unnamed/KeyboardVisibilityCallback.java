package unnamed;

/** Told whether the soft keyboard shows after the screen's layout changed. */
public interface KeyboardVisibilityCallback {
    void onKeyboardVisibilityChanged(boolean isKeyboardVisible);
}
