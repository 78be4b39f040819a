/*
 * Stand-in for the Facebook Audience Network SDK (audience-network-sdk) class of the same name:
 * a banner size (height in dp, width following the screen).
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
