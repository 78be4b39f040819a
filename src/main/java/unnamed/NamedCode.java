/*
 * Immutable pairing of a string key with an int code.
 */
package unnamed;

public class NamedCode {
    public final String key;
    public final int code;

    public NamedCode(String key, int code) {
        this.key = key;
        this.code = code;
    }
}
