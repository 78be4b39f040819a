/*
 * Native-ad options that add an ad count to the shared id and enabled flag. The Builder's adNum
 * starts at 1, and the constructor copies it through the static getAdNum accessor.
 */
package com.calrevel.options;

import androidx.annotation.NonNull;

public class GenericNativeAdManagerOptions extends GenericOptions {

    public int adNum ;

    public GenericNativeAdManagerOptions(@NonNull Builder builder) {
        super(builder);
        adUnitId = builder.adUnitId;
        isEnabled =builder.isEnabled;
        adNum =Builder.getAdNum(builder);

    }

    public int getAdNum() {
        return adNum;
    }


    /**
     * B is the concrete builder type, so setAdNum and the inherited setters return it and can be
     * chained in any order.
     */
    public static abstract class Builder<T extends GenericNativeAdManagerOptions, B extends Builder<T, B>> extends GenericOptions.Builder<T, B> {

        public static int getAdNum(@NonNull Builder builder){
            return builder.adNum;
        }

        public int adNum =1;

        public B setAdNum(int adNum) {
            this.adNum = adNum;
            return (B) this;
        }

    }
}
