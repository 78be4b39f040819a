/*
 * Native callbacks: only the shared four, typed to the native worker.
 */
package com.calrevel.nativead;

import com.calrevel.MatrixAdListener;

public interface MatrixNativeAdListener extends MatrixAdListener<GenericNativeAd> {
}
