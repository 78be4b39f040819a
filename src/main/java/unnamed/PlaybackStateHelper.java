/*
 * Casts an untyped object to the platform PlaybackState and returns its extras bundle; any other
 * type throws ClassCastException.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class PlaybackStateHelper {

    public static Bundle getExtras(Object playbackState) {
       return ((PlaybackState)playbackState).getExtras();
    }
}
