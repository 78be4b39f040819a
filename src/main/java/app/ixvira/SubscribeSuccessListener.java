/*
 * Tells the subscription's listener that subscribing to the given channel succeeded.
 */
package app.ixvira;

import com.google.android.gms.tasks.OnSuccessListener;

public class SubscribeSuccessListener implements OnSuccessListener<Void> {
    public final ChannelSubscription subscription;
    public final String channel;

    public SubscribeSuccessListener(ChannelSubscription subscription, String channel) {
        this.subscription = subscription;
        this.channel = channel;
    }

    @Override
    public void onSuccess(final Void aVoid) {
        // The same guard as the other subscribe listeners: it skips only when the flag is off and
        // the listener is null.
        if (!Util.enabled
                && subscription.listener == null) {
            return;
        }
        subscription.listener.onSubcribeChannelSuccess(channel);
    }
}
