/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads) class of the same name: a size in
 * dp, -3 x -4 being the fluid size that follows its content.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize FLUID = new AdSize(-3, -4);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
