/*
 * Hosts the network's banner view inside a RelativeLayout. loadAd picks a helper by the ad's
 * channel, and each helper calls the ad's getAdView method by reflection and adds the returned
 * View as a child; reset removes every child.
 */
package com.calrevel.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class MatrixBannerAdView extends RelativeLayout {

    public MatrixBannerAdView(@NonNull Context context) {
        this(context, null);
    }

    public MatrixBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatrixBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addGoogleAdView(GenericBannerAd basicAd) {
        try {
            // getDeclaredMethod finds only a method declared on the ad's own class, not one it
            // inherits; any failure is printed and nothing is added.
            Method getAdViewMethod = basicAd.getClass().getDeclaredMethod("getAdView");
            View adView = (View) getAdViewMethod.invoke(basicAd);

            addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addFanAdView(GenericBannerAd basicAd) {
        try {
            Method getAdViewMethod = basicAd.getClass().getDeclaredMethod("getAdView");
            View adView = (View) getAdViewMethod.invoke(basicAd);

            addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(GenericBannerAd basicAd) {
        // Channels other than FAN and GAD fall through the switch and add no view.
        switch (basicAd.getChannel()) {
            case FAN:
                addFanAdView(basicAd);
                break;
            case GAD:
                addGoogleAdView(basicAd);
                break;
        }
    }

    public void reset() {
        this.removeAllViews();
    }

}
