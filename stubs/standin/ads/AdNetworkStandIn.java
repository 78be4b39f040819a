/*
 * Stand-in (not the ad networks' code): what the stand-ins for the AdMob/DFP and Facebook
 * Audience Network SDKs share. No ad service can be reached here, so each "request" answers on
 * the main looper after a short delay with a plain ad made from the request (the network's name
 * and the ad unit), or fails with "no fill" when the system property standin.ads.fail names the
 * network ("admob", "dfp", "fan", comma-separated). A shown interstitial is a plain dialog.
 */
package standin.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class AdNetworkStandIn {

    public static final String FAIL_PROPERTY = "standin.ads.fail";
    public static final long DELAY_MILLIS = 300;

    private AdNetworkStandIn() {
    }

    public static boolean fails(String network) {
        return Arrays.asList(System.getProperty(FAIL_PROPERTY, "").split(",")).contains(network);
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, DELAY_MILLIS);
    }

    /**
     * Answers a load after the short delay: onFailed when the network is set to fail, else
     * onLoaded; neither when the ad has no listener by then.
     */
    public static <L> void load(String network, Supplier<L> listener, Consumer<L> onFailed, Consumer<L> onLoaded) {
        later(() -> {
            L current = listener.get();
            if (current != null)
                (fails(network) ? onFailed : onLoaded).accept(current);
        });
    }

    public static String title(String networkName) {
        return networkName + " ad";
    }

    public static String body(String adUnitId) {
        return "Ad unit: " + (adUnitId == null || adUnitId.isEmpty() ? "(none)" : adUnitId);
    }

    /** Shows the interstitial as a dialog; onClosed runs when it is closed. */
    public static Dialog showInterstitial(Context context, String networkName, String adUnitId, Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(title(networkName) + "\n" + body(adUnitId));
        text.setTextColor(0xFFFFFFFF);
        content.addView(text);
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(0xFFFFFFFF);
        close.setPadding(48, 48, 48, 48);
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }
}
