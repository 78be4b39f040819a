package unnamed;

import android.content.Context;

import net.valvinex.common.latestrelease.MarketPlace;

/** Where the rate view hands the user on: the feedback mail or the app's store page. */
public final class FeedbackIntents {

    public static void sendFeedback(Context context, String email) {
        NetworkUtils.sendFeedbackEmail(context, email);
    }

    public static void rateApp(Context context) {
        MarketPlace.openMarketPlace(context);
    }
}
