package com.calrevel.nativead;

import android.widget.ImageView;

/**
 * Loads the images of a native ad (ad choice, banner, icon) from their urls into the views.
 */
public interface MatrixNativeAdViewListener {

    void loadAdChoice(String url, ImageView view);

    void loadBanner(String url, ImageView view);

    void loadIcon(String url, ImageView view);
}
