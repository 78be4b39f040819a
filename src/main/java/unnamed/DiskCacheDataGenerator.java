package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * Generates {@link ModelLoader.LoadData} using cached data from Disk Cache
 */
public class DiskCacheDataGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    /**
     * Starts at -1 so the first pass of the search loop lands on resource class 0.
     */
    public int sourceIndex = -1;
    public int loadPathIndex;
    public CacheKey currentKey;
    public List<ModelLoader<File, ?>> loaders;
    public int loaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;
    public ResourceCacheKey loadPathHolder;
    /**
     * Creates a new generator that will attempt to retrieve cached original or downsampled data from
     * disk cache.
     *
     * @param helper   Contains the set of cache keys and disk cache that will be used to find cached
     *                 resources.
     * @param callback Will be called when an external load is complete.
     */
    public DiskCacheDataGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNextSource() {
        List<CacheKey> cacheKeys = helper.getCacheKeys();
        boolean started = false;
        if (cacheKeys.isEmpty()) {
            return false;
        }

        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // A File transcode target with no resource classes ends quietly; any other target with
            // no load path is treated as a configuration error.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + helper.getModelClass() + " to "
                    + helper.getTranscodeClass());
        }

        // Walks (cache key, resource class) pairs, key by key, until a cached file with untried
        // loaders turns up, resuming from the last pair on later calls. With 2 keys and 3 classes
        // that is at most 6 disk lookups. loaders is null only before the first hit.
        while (loaders == null || !hasNextLoader()) {
            sourceIndex++;
            if (sourceIndex >= resourceClasses.size()) {
                loadPathIndex++;
                if (loadPathIndex >= cacheKeys.size()) {
                    return false;
                }
                sourceIndex = 0;
            }

            CacheKey sourceId = cacheKeys.get(loadPathIndex);
            Class<?> resourceClass = resourceClasses.get(sourceIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);
            loadPathHolder =
                    new ResourceCacheKey(
                            helper.getArrayPool(), sourceId, helper.getSignature(), helper.getWidth(), helper.getHeight(), transformation,
                            resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().get(loadPathHolder);
            if (cacheFile != null) {
                // currentKey changes only on a hit, so it always names the key of the file now
                // being loaded.
                this.currentKey = sourceId;
                loaders = helper.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
        // Cleared so cancel() never reaches a fetcher from an earlier attempt.
        loadData = null;
        while (!started && hasNextLoader()) {
            // The index advances before building, so a loader that yields nothing is not tried
            // again on the next call.
            ModelLoader<File, ?> loader = loaders.get(loaderIndex++);
            loadData =
                    loader.buildLoadData(
                            cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    public final boolean hasNextLoader() {
        return loaderIndex < loaders.size();
    }

    @Override
    public void cancel() {
        // Read once into a local because loadData is volatile and may be replaced between the null
        // check and the call.
        final ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, loadPathHolder);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(loadPathHolder, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
