package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A keyed option with an optional value that can be written into a cache key digest.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
    /**
     * Every option built without an explicit encoder shares this instance. The unchecked cast in
     * getDefaultEncoder relies on it accepting values of any type.
     */
    public static final Encoder<Object> DEFAULT_ENCODER = (keyBytes, value, messageDigest) -> { };

    @Nullable
    public final T value;
    @NonNull
    public final Encoder<T> encoder;
    @NonNull
    public final String key;

    /**
     * Filled lazily by getKeyBytes. Two threads may both compute it, which does no harm because
     * both produce equal bytes.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String key) {
        return new Option<T>(key, null, Option.<T>getDefaultEncoder());
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
        return new Option<T>(key, value, Option.<T>getDefaultEncoder());
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull Encoder<T> encoder) {
        return new Option<T>(key, value, encoder);
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Encoder<T> encoder) {
        this.key = Preconditions.checkNotNull(key);
        this.value = value;
        this.encoder = Preconditions.checkNotNull(encoder);
    }

    @Nullable
    public T getValue() {
        return value;
    }

    /**
     * The value is passed in rather than taken from this.value, so any value can be digested under
     * this option's key.
     */
    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        encoder.encode(getKeyBytes(), value, messageDigest);
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Identity is the key alone: options with the same key but different values or encoders are
     * equal and share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Encoder<T> getDefaultEncoder() {
        return (Encoder<T>) DEFAULT_ENCODER;
    }

    /**
     * Writes an option's key bytes and value into a {@link MessageDigest}.
     *
     * @param <T> The type of the value this object is used to update.
     */
    public interface Encoder<T> {
        void encode(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
