/*
 * Banner callbacks: the shared four plus a dismissal of the banner.
 */
package com.calrevel.banner;

import com.calrevel.MatrixAdListener;

public interface MatrixBannerAdListener extends MatrixAdListener<GenericBannerAd> {

    void onAdDismissed(GenericBannerAd basisAd);
}
