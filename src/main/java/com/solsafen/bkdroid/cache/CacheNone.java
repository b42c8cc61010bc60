package com.solsafen.bkdroid.cache;

/**
 * Basic implementation of a non-caching cache.
 * 
 * 
 * @param <CachedObjectIn> the generic type
 * @param <CachedObjectOut> the generic type
 */
public class CacheNone<CachedObjectIn, CachedObjectOut> implements Cache<CachedObjectIn, CachedObjectOut> {

	private static final String TAG = "CacheNone";

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#get(java.lang.String)
	 */
	@Override
	public CachedObjectOut get(String key) {
		// Always a miss because nothing is ever stored, so callers fall back to their own source
		// every time.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#get(java.lang.String,
	 * boolean)
	 */
	@Override
	public CachedObjectOut get(String key, boolean ignoreDiskCacheDuration) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#put(java.lang.String,
	 * java.lang.Object)
	 */
	@Override
	public CachedObjectOut put(String key, CachedObjectIn image) {
		// The value is discarded. The return is null, as if no previous value existed.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#flushMemoryCache()
	 */
	@Override
	public void flushMemoryCache() {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#enableMemoryCache(boolean)
	 */
	@Override
	public void enableMemoryCache(boolean enableMemoryCache) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#cleanUpDiskCache()
	 */
	@Override
	public void cleanUpDiskCache() {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#flushDiskCache()
	 */
	@Override
	public void flushDiskCache() {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#setDiskCacheDuration(long)
	 */
	@Override
	public void setDiskCacheDuration(long cacheDuration) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#getDiskCacheDuration()
	 */
	@Override
	public long getDiskCacheDuration() {
		// Reports a duration of 0, consistent with nothing being written to disk.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#eraseEntryInDiskCache(java.lang.String)
	 */
	@Override
	public void eraseEntryInDiskCache(String cacheKey) {
	}

}
