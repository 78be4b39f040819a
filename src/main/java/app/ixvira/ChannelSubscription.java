package app.ixvira;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the messaging token to one topic and tells the listener how it went.
 */
public class ChannelSubscription {

    public final Aslytic.DefaultOnSubcribeChannel listener;

    public ChannelSubscription(Aslytic.DefaultOnSubcribeChannel listener) {
        this.listener = listener;
    }

    public void subscribe(String channel) {
        FirebaseMessaging.getInstance().subscribeToTopic(channel)
                .addOnSuccessListener(new SubscribeSuccessListener(this, channel))
                .addOnFailureListener(new SubscribeFailureListener(this, channel))
                .addOnCompleteListener(new SubscribeCompleteListener(this, channel));
    }
}
