/*
 * Stand-in (not the ad networks' code): what the AdMob and Ad Manager (DFP) interstitial
 * stand-ins share. It loads a plain interstitial, or fails with no fill when standin.ads.fail
 * names the network; show() opens it as a dialog and reports its closing. It is public, with a
 * protected constructor, because its two subclasses sit in other packages.
 */
package standin.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public abstract class GmsInterstitialStandIn {

    private final Context context;
    private final String network;
    private final String networkName;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    protected GmsInterstitialStandIn(Context context, String network, String networkName) {
        this.context = context;
        this.network = network;
        this.networkName = networkName;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    protected void load() {
        loaded = false;
        AdNetworkStandIn.load(network, () -> adListener,
                listener -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL),
                listener -> {
                    loaded = true;
                    listener.onAdLoaded();
                });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdListener listener = adListener;
        AdNetworkStandIn.showInterstitial(context, networkName, adUnitId, () -> {
            if (listener != null)
                listener.onAdClosed();
        });
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }
}
