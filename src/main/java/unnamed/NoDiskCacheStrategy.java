package unnamed;

public class NoDiskCacheStrategy extends CacheStrategy {

    public NoDiskCacheStrategy() {
    }

    @Override
    public boolean decodeCachedData() {
        return true;
    }

    @Override
    public boolean isDataCacheable(DataOrigin dataSource) {
        return dataSource != DataOrigin.DATA_DISK_CACHE && dataSource != DataOrigin.MEMORY_CACHE;
    }

    @Override
    public boolean decodeCachedResource() {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataOrigin dataSource, EncodeMode encodeStrategy) {
        return false;
    }
}
