/*
 * Static helpers for the running app's store page, icon and label, plus the API-level check that
 * BaseDialog uses to choose an Html parsing mode.
 */
package net.valvinex.common.latestrelease;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import unnamed.Res;

public final class MarketPlace {

    private static final String CONST_MARKET_APP_URI = "market://details?id=";

    public static Drawable getAppIcon(Context context) {
        Drawable appIcon;
        try {
            appIcon = context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (Exception e) {
            // If the package icon lookup throws, the bundled default update icon is returned
            // instead.
            appIcon = ContextCompat.getDrawable(context, Res.ic_def_update_large_icon);
        }
        return appIcon;
    }

    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isNougat() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    public static void openMarketPlace(Context context) {
        openMarketPlace(context, "");
    }

    public static void openMarketPlace(Context context, String appUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets this start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String targetUri = !TextUtils.isEmpty(appUri) ? appUri
                : MarketPlace.CONST_MARKET_APP_URI + context.getPackageName();
        if (!TextUtils.isEmpty(appUri) && !appUri.startsWith("market://")) {
            targetUri = MarketPlace.CONST_MARKET_APP_URI + appUri;
        }
        Uri uri = Uri.parse(targetUri);
        // If no installed app handles the market URI, the exception is caught and nothing happens.
        try {
            intent.setData(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
        }
    }
}
