package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The test devices the ad requests name; this build registers none.
 */
public class DeviceListProvider {

    public static List<String> getDeviceList() {
        return new ArrayList<>();
    }
}
