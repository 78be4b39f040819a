/*
 * FAN native options: only the shared options, on which the native mediation sets the media-view
 * flag before any worker is built.
 */
package com.calrevel.channel.fan;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;

public class FANNativeOptions extends GenericOptions<FANNativeOptions.Builder> {

    public FANNativeOptions(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericOptions.Builder<FANNativeOptions, Builder> {

        @Override
        public FANNativeOptions build() {
            return new FANNativeOptions(this);
        }
    }
}
