package unnamed;

/**
 * Describes how a request uses the cache.
 */
public enum CacheMode {
	/**
	 * Reordering these constants changes their ordinal values.
	 */
	USE_CACHE,

	SKIP_CACHE_LOOKUP,

	IGNORE_CACHE_EXPIRATION,
}
