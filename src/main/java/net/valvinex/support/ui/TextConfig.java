/*
 * Holds a Parcelable set of text style values as resource ids for color, size and background, plus
 * an all-caps flag and a gravity. ObSplashActivity uses these to style its accept button and app
 * page. A zero id there means the library's default resource is used.
 */
package net.valvinex.support.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import unnamed.TextConfigCreator;

public class TextConfig implements Parcelable {
    /**
     * The external creator must read fields in the same order that writeToParcel writes them.
     */
    public static final Creator<TextConfig> CREATOR = new TextConfigCreator();
    @ColorRes
    public int textColor;
    @DimenRes
    public int textSize;
    public boolean allCaps;
    public int gravity;
    @DrawableRes
    public int backgroundRes;

    /**
     * The resource ids stay 0 here, which ObSplashActivity treats as "use the default"; only the
     * gravity is set, to center.
     */
    public TextConfig() {
        gravity = Gravity.CENTER;
    }

    public TextConfig(@ColorRes int textColor, @DimenRes int textSize, boolean isAllCaps,
                      int gravity) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.allCaps = isAllCaps;
        this.gravity = gravity;
    }

    /**
     * Reads color, size, the caps byte, gravity and background in exactly the order writeToParcel
     * wrote them; any reordering would shift every later field.
     */
    public TextConfig(Parcel in) {
        textColor = in.readInt();
        textSize = in.readInt();
        // The boolean travels as a byte: 1 for true, 0 for false.
        allCaps = in.readByte() != 0;
        gravity = in.readInt();
        backgroundRes = in.readInt();
    }

    @ColorRes
    public int getTextColor() {
        return textColor;
    }

    public TextConfig setTextColor(@ColorRes int textColor) {
        this.textColor = textColor;
        return this;
    }

    @DimenRes
    public int getTextSize() {
        return textSize;
    }

    public TextConfig setTextSize(@DimenRes int textSize) {
        this.textSize = textSize;
        return this;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @DrawableRes
    public int getBackgroundRes() {
        return backgroundRes;
    }

    @Override
    public String toString() {
        // backgroundRes is not included in this text.
        return "TextConfig{" +
                "textColor=" + textColor +
                ", textSize=" + textSize +
                ", isAllCaps=" + allCaps +
                ", gravity=" + gravity +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(textColor);
        dest.writeInt(textSize);
        dest.writeByte((byte) (allCaps ? 1 : 0));
        dest.writeInt(gravity);
        dest.writeInt(backgroundRes);
    }
}
