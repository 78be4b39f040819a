package unnamed;

import java.util.Map;

public interface DeviceIdentifiersProvider {
    /**
     * Supplies device identifiers as a map from DeviceIds.Key to string value.
     */
    Map<DeviceIds.Key, String> getDeviceIdentifiers();
}
