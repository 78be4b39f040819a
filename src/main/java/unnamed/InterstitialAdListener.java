/*
 * Records interstitial ad events on the splash ad manager it was created for. A click sets that
 * manager's clicked flag and a load sets its loaded flag, both through static setters.
 */
package unnamed;

import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdAbsListener;

public class InterstitialAdListener extends MatrixInterstitialAdAbsListener {
    public final SplashAdManager owner;

    public InterstitialAdListener(SplashAdManager splashAdManager) {
        owner = splashAdManager;
    }

    @Override
    public void onAdClicked(GenericInterstitialAd adView) {
        SplashAdManager.setAdClicked(owner, true);
    }

    @Override
    public void onAdLoaded(GenericInterstitialAd adView) {
        SplashAdManager.setAdLoaded(owner, true);
    }
}
