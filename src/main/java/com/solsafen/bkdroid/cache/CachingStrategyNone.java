package com.solsafen.bkdroid.cache;

/**
 * implementation of non-caching CachingStrategy.
 * 
 * 
 */
public class CachingStrategyNone<CachedObject> extends CachingStrategy<CachedObject> {
	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CachingStrategy#read(java.lang.String)
	 */
	@Override
	CachedObject read(String identifier) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#read(java.lang.String,
	 * boolean)
	 */
	@Override
	CachedObject read(String identifier, boolean ignoreCacheDuration) {
		// Always a miss, whatever the identifier or flag.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#write(java .lang.String, java.lang.Object)
	 */
	@Override
	void write(String identifier, CachedObject input) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CachingStrategy#setCacheDuration(long)
	 */
	@Override
	void setCacheDuration(long cacheDuration) {
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#getCacheDuration()
	 */
	@Override
	long getCacheDuration() {
		// Returning 0 makes CacheBase.put skip write. Values passed to setCacheDuration are not
		// kept.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#cleanUpTooOldData()
	 */
	@Override
	void cleanUpTooOldData() {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CachingStrategy#eraseEntry(java.lang.String)
	 */
	@Override
	void eraseEntry(String cacheKey) {
	}

	/**
	 * Nothing is stored, so there is nothing to flush.
	 */
	@Override
	void flush() {
	}

}
