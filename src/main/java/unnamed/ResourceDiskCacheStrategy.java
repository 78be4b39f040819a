/*
 * A Glide disk-cache policy that never stores or reads original source data, only decoded
 * resources: a resource is written unless it already came from the resource disk cache or memory,
 * and cached resources may be decoded.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ResourceDiskCacheStrategy extends DiskCacheStrategy {

    @Override
    public boolean decodeCachedData() {
        return false;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternate, DataSource dataSource, EncodeStrategy options) {
        return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean decodeCachedResource() {
        return true;
    }
}
