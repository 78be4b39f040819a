package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class TokenCreator implements Parcelable.Creator<MediaSessionCompat.Token> {

    @Override
    public MediaSessionCompat.Token createFromParcel(Parcel in) {
        Object inner = null;
        // From API 21 the token wraps a Parcelable read with the system class loader; older
        // releases carry a raw binder.
        if (Build.VERSION.SDK_INT >= 21) {
            inner = in.readParcelable((ClassLoader)null);
        } else {
            inner = in.readStrongBinder();
        }

        return new MediaSessionCompat.Token(inner);
    }

    @Override
    public MediaSessionCompat.Token[] newArray(int size) {
        // The slots start null and are filled by the Parcel.
        return new MediaSessionCompat.Token[size];
    }
}
