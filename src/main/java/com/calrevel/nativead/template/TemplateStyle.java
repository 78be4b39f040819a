package com.calrevel.nativead.template;

/**
 * The built-in native-ad templates: the layout each inflates and whether it has a media view
 * (without one the networks load their banner-style native ad).
 */
public enum TemplateStyle {
    BANNER_1("matrix_template_banner", false),
    INFEED_2_NEW("matrix_template_infeed", true),
    INFEED_3_NEW("matrix_template_infeed", true),
    INFEED_4_NEW("matrix_template_infeed", true);

    private final String layoutName;
    private final boolean hasMediaView;

    TemplateStyle(String layoutName, boolean hasMediaView) {
        this.layoutName = layoutName;
        this.hasMediaView = hasMediaView;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public boolean hasMediaView() {
        return hasMediaView;
    }
}
