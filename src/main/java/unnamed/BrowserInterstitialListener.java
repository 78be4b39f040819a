package unnamed;

import com.calrevel.interstitial.GenericInterstitialAd;
import com.calrevel.interstitial.MatrixInterstitialAdAbsListener;

/**
 * The browser interstitial's listener: when the ad is dismissed, the helper opens the page it
 * held back.
 */
public class BrowserInterstitialListener extends MatrixInterstitialAdAbsListener {
    public final BrowserInterstitialHelper helper;

    public BrowserInterstitialListener(BrowserInterstitialHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdDismissed(GenericInterstitialAd basisAd) {
        helper.onAdClosed();
    }
}
