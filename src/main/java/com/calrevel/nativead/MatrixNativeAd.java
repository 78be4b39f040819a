/*
 * Native mediation: it walks the network priority through the base MatrixAd and builds each native
 * worker by reflection, with itself as the listener. When the current worker loads, it draws the
 * ad into the configured view with the template style, options and view listener, then tells the
 * app's listener. At construction the template's media-view flag is pushed into every channel's
 * options, before any worker is built. Click and impression callbacks are logged with an "nt_"
 * prefix and forwarded.
 */
package com.calrevel.nativead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.Channel;
import com.calrevel.MatrixAd;
import com.calrevel.channel.admob.AdMobNativeOptions;
import com.calrevel.channel.doubleclickforpublisher.DfpNativeOptions;
import com.calrevel.channel.fan.FANNativeOptions;
import com.calrevel.nativead.template.GenericTemplateStyle;
import com.calrevel.nativead.template.TemplateStyle;
import com.calrevel.options.GenericOptions;

/**
 * The native ad of one placement: loaded from the first network in the priority that has one,
 * then drawn into its MatrixNativeAdView from the template.
 */
public class MatrixNativeAd extends MatrixAd<GenericNativeAd, MatrixNativeAdListener> implements MatrixNativeAdListener {

    public final MatrixNativeAdView adView;
    public final MatrixNativeAdViewListener viewListener;
    public final GenericTemplateStyle templateStyle;
    public final MatrixNativeAdViewOptions templateOptions;

    private MatrixNativeAd(@NonNull Builder builder) {
        super(builder);
        adView = builder.adView;
        viewListener = builder.viewListener;
        templateOptions = builder.templateOptions;
        // A custom style takes precedence over the enum. With neither set, the builder's default
        // BANNER_1 is used.
        templateStyle = builder.customStyle != null ? builder.customStyle
                : new GenericTemplateStyle(context, builder.templateStyle);

        // the workers load a native ad with media or a banner-style one by this flag
        boolean hasMediaView = templateStyle.hasMediaView();
        // Runs once, here, so the options given to the builder are set before load(). Null entries
        // put by setOptions are skipped.
        for (GenericOptions channelOptions : options.values()) {
            if (channelOptions != null)
                channelOptions.setHasMediaView(hasMediaView);
        }
    }

    @Override
    public GenericNativeAd createAd() {
        // Passes the listener interface type, so the reflective constructor lookup matches workers
        // declared with (Context, options, MatrixNativeAdListener).
        return createAd(channel.getNativeClassName(), channel.getNativeOptionsClassName(), MatrixNativeAdListener.class);
    }

    @Override
    public String getEventPrefix(boolean includeChannel) {
        // While a channel is current the prefix includes it, e.g. "gad_nt_"; otherwise it is
        // "nt_".
        return includeChannel ? channel.getName() + "_nt_" : "nt_";
    }

    @Override
    public String getType() {
        return "nt";
    }

    @Override
    public void onAdLoaded(GenericNativeAd basisAd) {
        // A stale worker's load is dropped, so it is never drawn over the current one.
        if (basisAd != ad)
            return;
        isAdLoaded = true;
        log("success");
        // With no view set nothing is drawn, but the listener still hears of the load.
        if (adView != null)
            adView.show(basisAd, templateStyle, templateOptions, viewListener);
        if (listener != null)
            listener.onAdLoaded(basisAd);
    }

    @Override
    public void onAdClicked(GenericNativeAd basisAd) {
        log("click");
        if (listener != null)
            listener.onAdClicked(basisAd);
    }

    @Override
    public void onAdImpression(GenericNativeAd basisAd) {
        log("impress");
        if (listener != null)
            listener.onAdImpression(basisAd);
    }

    public static class Builder extends MatrixAd.Builder<MatrixNativeAd, Builder, MatrixNativeAdListener> {

        public MatrixNativeAdView adView;
        public MatrixNativeAdViewListener viewListener;
        /**
         * Default style when neither setTemplateStyle nor setCustomStyle is called.
         */
        public TemplateStyle templateStyle = TemplateStyle.BANNER_1;
        public GenericTemplateStyle customStyle;
        public MatrixNativeAdViewOptions templateOptions;

        public Builder(@NonNull Context context) {
            super(context);
        }

        public Builder setAdMobOptions(AdMobNativeOptions adMobOptions) {
            return setOptions(Channel.GAD, adMobOptions);
        }

        public Builder setDfpOptions(DfpNativeOptions dfpOptions) {
            return setOptions(Channel.DFP, dfpOptions);
        }

        public Builder setFANOptions(FANNativeOptions fanOptions) {
            return setOptions(Channel.FAN, fanOptions);
        }

        /** The view the loaded ad is drawn into, and the loader of its images. */
        public Builder setAdView(MatrixNativeAdView adView, MatrixNativeAdViewListener viewListener) {
            this.adView = adView;
            this.viewListener = viewListener;
            return this;
        }

        public Builder setTemplateStyle(TemplateStyle templateStyle) {
            this.templateStyle = templateStyle;
            return this;
        }

        /** An app's own template, used in place of the TemplateStyle. */
        public Builder setCustomStyle(GenericTemplateStyle customStyle) {
            this.customStyle = customStyle;
            return this;
        }

        /**
         * Null by default, in which case the view applies only the style's defaults to the title,
         * body and call to action.
         */
        public Builder setTemplateOptions(MatrixNativeAdViewOptions templateOptions) {
            this.templateOptions = templateOptions;
            return this;
        }

        @Override
        public MatrixNativeAd build() {
            return new MatrixNativeAd(this);
        }
    }
}
