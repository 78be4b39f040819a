/*
 * Supplies the default look of a native ad template: options for the ad's background, title, body,
 * call-to-action, icon and media view, plus the layout to inflate. Each default method builds a
 * new options object and resolves drawables, dimensions, colors and the layout by name through
 * ResourceUtils, using the context kept by the base style. With these defaults only the
 * call-to-action is made visible; title, body, icon and media view are hidden.
 */
package unnamed;

import android.content.Context;

import com.calrevel.nativead.template.GenericTemplateStyle;

/**
 * Native Ad Style
 */

public class CustomNativeAdStyle extends GenericTemplateStyle {

    public CustomNativeAdStyle(Context context) {
        super(context);
    }

    /**
     * Resources in this class are looked up by string name through ResourceUtils, so the compiler
     * does not catch a renamed or missing resource.
     */
    @Override
    public BaseOptions defaultAdViewOptions() {
        BaseOptions adViewOptions = BaseOptions.create();
        adViewOptions.setBackgroundRes(ResourceUtils.getDrawableId(context, "obs_ad_background"));
        return adViewOptions;
    }

    @Override
    public TemplateOptions defaultTitleOptions() {
        TemplateOptions options = TemplateOptions.create();
        options.setTextSizeRes(ResourceUtils.getDimenId(context, "sp16"));
        options.setMaxLines(1);
        options.setColorRes(ResourceUtils.getColorId(context, "obs_ad_title"));
        options.setSingleLine(false);
        options.setVisible(false);
        return options;
    }

    @Override
    public BaseOptions defaultMediaViewOptions() {
        BaseOptions options = BaseOptions.create();
        options.setVisible(false);
        options.setAutoPlay(true);
        return options;
    }

    @Override
    public BaseOptions defaultIconOptions() {
        BaseOptions iconOptions = BaseOptions.create();
        iconOptions.setVisible(false);
        return iconOptions;
    }

    @Override
    public TemplateOptions defaultBodyOptions() {
        TemplateOptions options = TemplateOptions.create();
        options.setTextSizeRes(ResourceUtils.getDimenId(context, "sp14"));
        options.setMaxLines(0);
        options.setColorRes(ResourceUtils.getColorId(context, "obs_ad_desc"));
        options.setSingleLine(false);
        options.setVisible(false);
        return options;
    }

    @Override
    public TemplateOptions defaultCtaOptions() {
        TemplateOptions options = TemplateOptions.create();
        options.setBackgroundRes(ResourceUtils.getDrawableId(context, "obs_ad_cta"));
        options.setTextSizeRes(ResourceUtils.getDimenId(context, "sp18"));
        options.setMaxLines(0);
        // The top margin is a raw number, unlike the text sizes, which come from dimension
        // resources.
        options.setMarginTop(10);
        options.setColorRes(ResourceUtils.getColorId(context, "obs_ad_cta_text"));
        options.setSingleLine(true);
        options.setVisible(true);
        return options;
    }

    @Override
    public int getLayout() {
        // The layout is resolved by name in the same way as the other resources.
        return ResourceUtils.getLayoutId(context, "obs_view_custom_native_ad");
    }
}
