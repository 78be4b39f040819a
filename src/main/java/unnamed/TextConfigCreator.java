/*
 * The Parcelable.Creator for TextConfig: each object is read back by the TextConfig constructor
 * that takes a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import net.valvinex.support.ui.TextConfig;

/**
 * Rebuilds a TextConfig from its parcel.
 */
public class TextConfigCreator implements Parcelable.Creator<TextConfig> {
    @Override
    public TextConfig createFromParcel(Parcel in) {
        return new TextConfig(in);
    }

    @Override
    public TextConfig[] newArray(int size) {
        // The array comes back with every slot null, to be filled by the caller.
        return new TextConfig[size];
    }
}
