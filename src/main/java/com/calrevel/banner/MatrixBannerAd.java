/*
 * Builds and drives a banner ad for the selected channel on top of the shared MatrixAd load flow.
 * createAd loads the channel's banner class and its options class by name, then constructs the ad
 * with this object as its listener. Every network event therefore comes back through the onAd
 * methods here, which log it and pass it on to the app's listener. load runs the base load and
 * then places the ad in the optional view, and reset clears the click flag and empties that view.
 */
package com.calrevel.banner;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.CalreVelLogger;
import com.calrevel.MatrixAd;
import com.calrevel.options.GenericOptions;

import java.lang.reflect.Constructor;

public class MatrixBannerAd extends MatrixAd<GenericBannerAd, MatrixBannerAdListener> implements MatrixBannerAdListener {

    public final String logTag = "MatrixBannerAd";

    public MatrixBannerAdView adView;
    public boolean adClicked = false;

    /**
     * The view comes from the builder and stays null when setAdView was never called, which makes
     * load and reset skip their view steps.
     */
    private MatrixBannerAd(@NonNull Builder builder) {
        super(builder);
        this.adView = Builder.getAdView(builder);
    }

    @Override
    public GenericBannerAd createAd() {
        GenericBannerAd ad = null;

        try {
            Class<?> adClass = getContext().getClassLoader().loadClass(channel.getBannerClassName());
            Class<?> optionsClass = getContext().getClassLoader().loadClass(channel.getBannerOptionsClassName());
            // A missing class, or a constructor without exactly the (Context, options, listener)
            // signature, throws here; the catch below logs it and the result stays null.
            Constructor<?> adConstructor = adClass.getDeclaredConstructor(Context.class, optionsClass, MatrixBannerAdListener.class);

            // Having no options for the channel also yields null, but without any log entry.
            if (!options.containsKey(channel))
                return null;

            GenericOptions channelOptions = options.get(channel);
            if (channelOptions == null)
                return null;

            Object[] parameters = new Object[3];
            parameters[0] = getContext();
            parameters[1] = channelOptions;
            parameters[2] = this;

            if (!adConstructor.isAccessible()) {
                adConstructor.setAccessible(true);
            }

            ad = (GenericBannerAd) adConstructor.newInstance(parameters);
        } catch (Exception e) {
            CalreVelLogger.getInstance(getContext()).log(e);
        }

        return ad;
    }

    @Override
    public String getEventPrefix(boolean includeChannel) {
        // With includeChannel false the prefix is just "bn_"; with true the channel's name goes in
        // front of "_bn_".
        return includeChannel ? channel.getName() + "_bn_" : "bn_";
    }

    @Override
    public String getType() {
        return "bn";
    }

    public boolean isAdClicked() {
        return adClicked;
    }

    @Override
    public void load() {
        super.load();

        // The view is handed the ad right after the base load, whether or not the ad has finished
        // loading yet; with no network left to try there is no ad to hand.
        if (adView != null && ad != null)
            adView.loadAd(ad);
    }

    @Override
    public void onAdClicked(GenericBannerAd basisAd) {
        log("click");

        // Stays true until reset, so isAdClicked reports any click since the last reset.
        adClicked = true;

        if (listener != null)
            listener.onAdClicked(basisAd);
    }

    @Override
    public void onAdDismissed(GenericBannerAd basisAd) {
        log("dismiss");

        if (listener != null)
            listener.onAdDismissed(basisAd);
    }

    @Override
    public void onAdImpression(GenericBannerAd basisAd) {
        log("impress");

        if (listener != null)
            listener.onAdImpression(basisAd);
    }

    @Override
    public void onAdLoaded(GenericBannerAd basisAd) {
        // The loaded flag is set before the app's listener hears of the load, so the listener
        // already sees it set.
        isAdLoaded = true;

        log("success");

        if (listener != null)
            listener.onAdLoaded(basisAd);
    }

    @Override
    public void reset() {
        super.reset();

        adClicked = false;
        // Emptying the view keeps the next load from adding a second banner beside the old one.
        if (adView != null)
            adView.reset();
    }

    public static class Builder extends MatrixAd.Builder<MatrixBannerAd, MatrixBannerAd.Builder, MatrixBannerAdListener> {

        public MatrixBannerAdView adView;

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MatrixBannerAd build() {
            return new MatrixBannerAd(this);
        }

        public Builder setAdView(@NonNull MatrixBannerAdView adView) {
            this.adView = adView;
            return this;
        }

        public static MatrixBannerAdView getAdView(Builder builder) {
            return builder.adView;
        }
    }

}
