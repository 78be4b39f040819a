package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(21)
public class PlaybackStateApi21 {

    public static List<Object> getCustomActions2(Object obj) {
        return (List<Object>) (List) ((PlaybackState) obj).getCustomActions();
    }

    public static CharSequence getErrorMessage2(Object obj) {
        return ((PlaybackState) obj).getErrorMessage();
    }

    public static long getLastPositionUpdateTime2(Object obj) {
        return ((PlaybackState) obj).getLastPositionUpdateTime();
    }

    public static float getPlaybackSpeed2(Object obj) {
        return ((PlaybackState) obj).getPlaybackSpeed();
    }

    public static int getState2(Object obj) {
        return ((PlaybackState) obj).getState();
    }

    public static long getActiveQueueItemId2(Object obj) {
        return ((PlaybackState) obj).getActiveQueueItemId();
    }

    public static long getActions2(Object obj) {
        return ((PlaybackState) obj).getActions();
    }

    public static long getBufferedPosition2(Object obj) {
        return ((PlaybackState) obj).getBufferedPosition();
    }

    public static long getPosition2(Object obj) {
        return ((PlaybackState) obj).getPosition();
    }

    public static final class CustomActionApi21 {
        public static String getAction2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getAction();
        }

        public static Bundle getExtras2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getExtras();
        }

        public static int getIcon2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getIcon();
        }

        public static CharSequence getName2(Object obj) {
            return ((PlaybackState.CustomAction) obj).getName();
        }
    }
}
