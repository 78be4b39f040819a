/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: the place
 * of a native ad's main image or video; the stand-in's ads have none, so it stays empty.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
