package unnamed;

/** Told when the rate view's positive or negative action was taken. */
public interface RateViewListener {
    void onPositiveClick();

    void onNegativeClick();
}
