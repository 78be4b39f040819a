package unnamed;

import com.calrevel.Channel;
import com.calrevel.nativead.GenericNativeAd;
import com.calrevel.nativead.MatrixNativeAdListener;

/**
 * A MatrixNativeAdListener that ignores every callback; the placements' listeners override the
 * ones they need.
 */
public class NativeAdListenerAdapter implements MatrixNativeAdListener {

    @Override
    public void onAdLoaded(GenericNativeAd adObject) {
    }

    @Override
    public void onAdFailedToLoad(GenericNativeAd adObject, Channel fromChannel, String forPlacement, int reason) {
    }

    @Override
    public void onAdClicked(GenericNativeAd adObject) {
    }

    @Override
    public void onAdImpression(GenericNativeAd adObject) {
    }
}
