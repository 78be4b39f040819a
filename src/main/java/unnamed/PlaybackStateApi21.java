/*
 * Static accessors that take an untyped Object and cast it to the framework PlaybackState or
 * PlaybackState.CustomAction before reading one property. Callers can hold these values as plain
 * Object while every reference to the API 21 classes stays in this class. Passing an object of
 * another type throws ClassCastException.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class PlaybackStateApi21 {

    public static List<Object> getCustomActions(Object obj) {
        // The double cast through a raw List turns List<CustomAction> into List<Object> without
        // copying; the caller gets the same list, and each element goes through CustomActionApi21.
        return (List<Object>) (List) ((PlaybackState) obj).getCustomActions();
    }

    public static CharSequence getErrorMessage(Object obj) {
        return ((PlaybackState) obj).getErrorMessage();
    }

    public static long getLastPositionUpdateTime(Object obj) {
        // This timestamp is the base that getPosition is measured from, so callers extrapolate the
        // current position from it and the playback speed.
        return ((PlaybackState) obj).getLastPositionUpdateTime();
    }

    public static float getPlaybackSpeed(Object obj) {
        return ((PlaybackState) obj).getPlaybackSpeed();
    }

    public static int getState(Object obj) {
        return ((PlaybackState) obj).getState();
    }

    public static long getActiveQueueItemId(Object obj) {
        return ((PlaybackState) obj).getActiveQueueItemId();
    }

    public static long getActions(Object obj) {
        // A bitmask of PlaybackState.ACTION_* flags; test a flag with a bitwise AND.
        return ((PlaybackState) obj).getActions();
    }

    public static long getBufferedPosition(Object obj) {
        return ((PlaybackState) obj).getBufferedPosition();
    }

    public static long getPosition(Object obj) {
        return ((PlaybackState) obj).getPosition();
    }

    /**
     * Same cast-and-read pattern for the elements of getCustomActions.
     */
    public static final class CustomActionApi21 {
        public static String getAction(Object obj) {
            return ((PlaybackState.CustomAction) obj).getAction();
        }

        public static Bundle getExtras(Object obj) {
            return ((PlaybackState.CustomAction) obj).getExtras();
        }

        public static int getIcon(Object obj) {
            return ((PlaybackState.CustomAction) obj).getIcon();
        }

        public static CharSequence getName(Object obj) {
            return ((PlaybackState.CustomAction) obj).getName();
        }
    }
}
