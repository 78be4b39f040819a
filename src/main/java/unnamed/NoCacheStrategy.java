package unnamed;

public class NoCacheStrategy extends CacheStrategies {

    @Override
    public boolean isCacheableInMemory() {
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
    public boolean isSourceCacheable() {
        return true;
    }
}
