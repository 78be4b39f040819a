/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * a frame the native ad's parts are placed in; the stand-in's ads have no images, so it draws
 * nothing of its own.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
