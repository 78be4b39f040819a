package unnamed;

/**
 * What a press on the stories view was: a tap on either half, a swipe, or nothing.
 */
public enum TouchType {
    TOUCH_LEFT,
    TOUCH_RIGHT,
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_UP_LEFT,
    SWIPE_UP_RIGHT,
    SWIPE_DOWN_LEFT,
    SWIPE_DOWN_RIGHT,
    NONE
}
