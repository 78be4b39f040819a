package com.calrevel;

/**
 * The callbacks every format reports, for its own ad type A.
 */
public interface MatrixAdListener<A> {

    void onAdLoaded(A basisAd);

    void onAdFailedToLoad(A basisAd, Channel fromChannel, String message, int errorCode);

    void onAdClicked(A basisAd);

    void onAdImpression(A basisAd);
}
