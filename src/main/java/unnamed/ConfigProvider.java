package unnamed;

/**
 * Plain keyed settings, each read with the value to use when the key is absent.
 */
public interface ConfigProvider {

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);
}
