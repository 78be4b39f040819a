/*
 * Passes a failed channel subscribe task's exception and channel name on to the subscription's
 * listener.
 */
package app.ixvira;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class SubscribeFailureListener implements OnFailureListener {
    public final ChannelSubscription subscription;
    public final String channel;

    public SubscribeFailureListener(ChannelSubscription subscription, String channel) {
        this.subscription = subscription;
        this.channel = channel;
    }

    @Override
    public void onFailure(@NonNull final Exception e) {
        // Returns early only when the flag is off and there is no listener. Otherwise the listener
        // is always called.
        if (!Util.enabled
                && subscription.listener == null) {
            return;
        }
        subscription.listener.onSubcribeChannelFailure(channel, e);
    }
}
