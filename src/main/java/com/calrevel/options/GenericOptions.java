/*
 * Base options holding an ad unit id and an enabled flag, filled from a self-typed Builder that
 * subclasses extend and finish with build. The builder does not set hasMediaView; it stays false
 * until setHasMediaView is called.
 */
package com.calrevel.options;

import androidx.annotation.NonNull;

public class GenericOptions<B extends GenericOptions.Builder> {

    public String adUnitId;
    public boolean isEnabled;
    public boolean hasMediaView;

    public GenericOptions(@NonNull B builder) {
        adUnitId = builder.adUnitId;
        isEnabled = builder.isEnabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isHasMediaView() {
        return hasMediaView;
    }

    public void setHasMediaView(boolean hasMediaView) {
        this.hasMediaView = hasMediaView;
    }

    public static abstract class Builder<T extends GenericOptions, B extends Builder> {
        /**
         * Defaults are disabled with an empty id until the setters are called.
         */
        public boolean isEnabled = false;
        public String adUnitId = "";

        /**
         * The unchecked cast returns the subclass builder, which holds only when each subclass
         * declares itself as B.
         */
        public B setEnabled(boolean enabled) {
            isEnabled = enabled;
            return (B) this;
        }

        public B setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return (B) this;
        }

        public abstract T build();
    }

}
