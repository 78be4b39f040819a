/*
 * FAN native ad manager options with nothing beyond the shared manager options. The builder's
 * build() returns this concrete type.
 */
package com.calrevel.channel.fan;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericNativeAdManagerOptions;

public class FANNativeManagerOptions extends GenericNativeAdManagerOptions {

    public FANNativeManagerOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericNativeAdManagerOptions.Builder<FANNativeManagerOptions, Builder> {

        @Override
        public FANNativeManagerOptions build() {
            return new FANNativeManagerOptions(this);
        }
    }
}
