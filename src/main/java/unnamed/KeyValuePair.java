package unnamed;

/**
 * Immutable pair; neither field is checked for null.
 */
public final class KeyValuePair {
    public final EntryKey key;
    public final Object value;

    public KeyValuePair(EntryKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
