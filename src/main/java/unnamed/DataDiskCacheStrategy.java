/*
 * Tells Glide to keep only fetched source data on disk, never transformed resources, and to decode
 * later loads from that stored data.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DataDiskCacheStrategy extends DiskCacheStrategy {

    public DataDiskCacheStrategy() {
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        // Data already served from the data disk cache or memory is not written again. A REMOTE
        // fetch, for example, is stored once.
        return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return false;
    }
}
