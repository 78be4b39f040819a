/*
 * Receives MatrixAdListener's callbacks with the multi-ad GenericNativeManagerAd loader as the ad
 * type.
 */
package com.calrevel.nativeadmanager;

import com.calrevel.MatrixAdListener;

public interface MatrixNativeAdManagerListener extends MatrixAdListener<GenericNativeManagerAd> {
}
