package com.calrevel.nativeadmanager;

import android.content.Context;

import com.calrevel.GenericAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One network's loader of several native ads at once (adNum); each loaded ad is wrapped in T
 * and collected in nativeAdList.
 */
public abstract class GenericNativeManagerAd<T> extends GenericAd<MatrixNativeAdManagerListener> {

    public int adNum = 1;
    public final List<T> nativeAdList = new ArrayList<>();

    public GenericNativeManagerAd(Context context, String adUnitId, boolean isEnabled, MatrixNativeAdManagerListener listener) {
        super(context, adUnitId, isEnabled, listener);
    }
}
