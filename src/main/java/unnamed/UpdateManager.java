package unnamed;

import android.content.Context;

/**
 * The running versions that the latest-release check covers: version codes from min to max.
 */
public class UpdateManager {
    public final Context context;
    public final Integer minVersion;
    public final Integer maxVersion;

    public UpdateManager(Context context, Integer minVersion, Integer maxVersion) {
        this.context = context;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    public boolean isCovered(AppInfo info) {
        return info.getVersionCode() >= minVersion && info.getVersionCode() <= maxVersion;
    }
}
