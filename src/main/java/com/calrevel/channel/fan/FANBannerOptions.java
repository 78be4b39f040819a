/*
 * Options for the banner wrapper, adding nothing to GenericOptions, whose getters supply the unit
 * id and enabled flag; the Builder only makes build() return this type.
 */
package com.calrevel.channel.fan;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;

public class FANBannerOptions extends GenericOptions<FANBannerOptions.Builder> {

    public FANBannerOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericOptions.Builder<FANBannerOptions, Builder> {
        @Override
        public FANBannerOptions build() {
            return new FANBannerOptions(this);
        }
    }
}
