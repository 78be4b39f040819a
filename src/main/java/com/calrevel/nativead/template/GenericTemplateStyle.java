package com.calrevel.nativead.template;

import android.content.Context;

import unnamed.BaseOptions;
import unnamed.TemplateOptions;

/**
 * A native-ad template: its layout and how each of its parts is drawn by default. This one is
 * the built-in TemplateStyle; an app's own style overrides the defaults and the layout.
 */
public class GenericTemplateStyle {

    public final Context context;
    public final TemplateStyle templateStyle;

    public GenericTemplateStyle(Context context) {
        this(context, TemplateStyle.BANNER_1);
    }

    public GenericTemplateStyle(Context context, TemplateStyle templateStyle) {
        this.context = context;
        this.templateStyle = templateStyle;
    }

    public BaseOptions defaultAdViewOptions() {
        return BaseOptions.create();
    }

    public TemplateOptions defaultTitleOptions() {
        return TemplateOptions.create();
    }

    public TemplateOptions defaultBodyOptions() {
        return TemplateOptions.create();
    }

    public TemplateOptions defaultCtaOptions() {
        return TemplateOptions.create();
    }

    public BaseOptions defaultIconOptions() {
        return BaseOptions.create();
    }

    public BaseOptions defaultMediaViewOptions() {
        BaseOptions options = BaseOptions.create();
        options.setVisible(templateStyle.hasMediaView());
        return options;
    }

    /** A template shows a media view unless its media options hide it. */
    public boolean hasMediaView() {
        return defaultMediaViewOptions().isVisible();
    }

    public int getLayout() {
        return context.getResources().getIdentifier(templateStyle.getLayoutName(), "layout", context.getPackageName());
    }
}
