/*
 * Forwards the completion of one channel's subscribe task to the subscription's listener, along
 * with the channel it was built for. Completion fires whether the task succeeded or failed.
 */
package app.ixvira;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SubscribeCompleteListener implements OnCompleteListener<Void> {
    public final ChannelSubscription subscription;
    public final String channel;

    public SubscribeCompleteListener(ChannelSubscription subscription, String channel) {
        this.subscription = subscription;
        this.channel = channel;
    }

    @Override
    public void onComplete(@NonNull final Task<Void> task) {
        // Notification is skipped only when the flag is off and no listener is set. With
        // Util.enabled on, the listener is called unconditionally.
        if (!Util.enabled
                && subscription.listener == null) {
            return;
        }
        subscription.listener.onSubcribeChannelComplete(channel);
    }
}
