/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * the mark that tells an ad apart, here the word "Ad".
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("Ad");
    }
}
