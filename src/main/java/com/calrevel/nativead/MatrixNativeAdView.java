/*
 * A frame that hosts one drawn native ad. show() inflates the style's layout unattached and looks
 * up its parts by resource name. It applies the style's defaults and then any app options, picks a
 * mapper by the ad's channel, lets the mapper place and fill the layout, and only then makes the
 * frame visible. The part fields are public because mappers read them at construction. reset()
 * clears the frame's children, so each draw starts empty.
 */
package com.calrevel.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevel.Channel;
import com.calrevel.channel.admob.AdMobNativeAdMapper;
import com.calrevel.channel.fan.FANNativeAdMapper;
import com.calrevel.nativead.template.GenericTemplateStyle;

import unnamed.TemplateOptions;

/**
 * The place of a native ad on a screen. It stays hidden until an ad is drawn into it: the
 * template's layout is inflated, its parts drawn by the style and the app's options, and the
 * network's mapper fills them from the loaded ad.
 */
public class MatrixNativeAdView extends FrameLayout {

    public View layoutAd;
    public ViewGroup layoutAdIcon;
    public ViewGroup layoutAdMedia;
    public ViewGroup layoutAdChoice;
    public TextView adTitle;
    public TextView adBody;
    public TextView adCallToAction;

    public MatrixNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public MatrixNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatrixNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden from creation, so an empty slot takes no space until show() runs.
        setVisibility(GONE);
    }

    public void show(GenericNativeAd ad, GenericTemplateStyle style, MatrixNativeAdViewOptions options,
                     MatrixNativeAdViewListener viewListener) {
        // Not attached here: the mapper decides what goes into this frame, either the layout
        // wrapped in an SDK view or the SDK's own view.
        layoutAd = LayoutInflater.from(getContext()).inflate(style.getLayout(), this, false);
        layoutAdIcon = find("matrix_ad_icon");
        layoutAdMedia = find("matrix_ad_media");
        layoutAdChoice = find("matrix_ad_choice");
        adTitle = find("matrix_ad_title");
        adBody = find("matrix_ad_body");
        adCallToAction = find("matrix_ad_call_to_action");

        style.defaultAdViewOptions().applyTo(layoutAd);
        style.defaultIconOptions().applyTo(layoutAdIcon);
        style.defaultMediaViewOptions().applyTo(layoutAdMedia);
        style.defaultTitleOptions().applyTo(adTitle);
        style.defaultBodyOptions().applyTo(adBody);
        style.defaultCtaOptions().applyTo(adCallToAction);
        // App options are applied after the style defaults; a null options object keeps the
        // defaults.
        if (options != null) {
            apply(options.getTitleOptions(), adTitle);
            apply(options.getBodyOptions(), adBody);
            apply(options.getCtaOptions(), adCallToAction);
        }

        // FAN ads go to the FAN mapper; every other channel, GAD and DFP, uses the AdMob mapper.
        MatrixNativeAdMapper mapper = ad.getChannel() == Channel.FAN
                ? new FANNativeAdMapper(getContext(), this)
                : new AdMobNativeAdMapper(getContext(), this);
        mapper.setNativeAd(ad.getNativeAd());
        mapper.map();
        setVisibility(VISIBLE);
    }

    private static void apply(TemplateOptions options, View view) {
        if (options != null)
            options.applyTo(view);
    }

    private <V extends View> V find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        // getIdentifier returns 0 for a name missing from the app's resources, so a template
        // without, say, an icon part gets a null field, which the setters below tolerate.
        return id == 0 ? null : (V) layoutAd.findViewById(id);
    }

    public void reset() {
        removeAllViews();
    }

    /**
     * Replaces whatever the container held with the single view. A template without that part, or
     * a null view, makes it a no-op.
     */
    private static void place(ViewGroup container, View view) {
        if (container == null || view == null)
            return;
        container.removeAllViews();
        container.addView(view);
    }

    public void setAdIcon(View view) {
        place(layoutAdIcon, view);
    }

    public void setAdMediaView(View view) {
        place(layoutAdMedia, view);
    }

    public void setAdChoice(View view) {
        place(layoutAdChoice, view);
    }

    public void setAdTitle(String text) {
        if (adTitle != null)
            adTitle.setText(text);
    }

    public void setAdBody(String text) {
        if (adBody != null)
            adBody.setText(text);
    }

    public void setAdCallToAction(String text) {
        if (adCallToAction != null)
            adCallToAction.setText(text);
    }

    /**
     * Always true here; each of these four reports its part as clickable.
     */
    public boolean isAdTitleClickable() {
        return true;
    }

    public boolean isAdBodyClickable() {
        return true;
    }

    public boolean isAdIconClickable() {
        return true;
    }

    public boolean isAdMediaViewClickable() {
        return true;
    }
}
