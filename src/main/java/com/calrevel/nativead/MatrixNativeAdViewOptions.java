/*
 * Collects the title, body and call-to-action text options of a native-ad template through a
 * chainable Builder and fixes them in final fields; an option that was never set stays null.
 */
package com.calrevel.nativead;

import android.content.Context;

import unnamed.TemplateOptions;

/**
 * The app's options for the texts of a native-ad template, drawn over the style's defaults.
 */
public class MatrixNativeAdViewOptions {

    public final TemplateOptions titleOptions;
    public final TemplateOptions bodyOptions;
    public final TemplateOptions ctaOptions;

    public MatrixNativeAdViewOptions(Builder builder) {
        titleOptions = builder.titleOptions;
        bodyOptions = builder.bodyOptions;
        ctaOptions = builder.ctaOptions;
    }

    public TemplateOptions getTitleOptions() {
        return titleOptions;
    }

    public TemplateOptions getBodyOptions() {
        return bodyOptions;
    }

    public TemplateOptions getCtaOptions() {
        return ctaOptions;
    }

    /**
     * The self-type B lets a subclass builder chain its own setters after these; each setter
     * returns this cast to B unchecked, so B must be the builder's own class or a caller's use of
     * the result can fail with a ClassCastException.
     */
    public static class Builder<B extends Builder> {

        /**
         * Kept for subclasses; build never reads it.
         */
        public final Context context;
        public TemplateOptions titleOptions;
        public TemplateOptions bodyOptions;
        public TemplateOptions ctaOptions;

        public Builder(Context context) {
            this.context = context;
        }

        public B setTitleOptions(TemplateOptions titleOptions) {
            this.titleOptions = titleOptions;
            return (B) this;
        }

        public B setBodyOptions(TemplateOptions bodyOptions) {
            this.bodyOptions = bodyOptions;
            return (B) this;
        }

        public B setCtaOptions(TemplateOptions ctaOptions) {
            this.ctaOptions = ctaOptions;
            return (B) this;
        }

        /**
         * Copies the three references as they are now, so setter calls on the builder afterwards
         * do not change an options object already built.
         */
        public MatrixNativeAdViewOptions build() {
            return new MatrixNativeAdViewOptions(this);
        }
    }
}
