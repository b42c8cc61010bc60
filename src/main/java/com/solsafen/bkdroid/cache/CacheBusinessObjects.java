/*
 * Keeps business objects unchanged in the base class's in-memory LRU cache. With the default
 * strategy nothing touches disk: reads return null, and a zero duration makes put skip writing.
 */
package com.solsafen.bkdroid.cache;

import android.app.Application;

import com.solsafen.bkdroid.webservices.BusinessObject;

import java.io.File;

/**
 * Cache for business objects that defines default behavior
 * 
 * By default business objects are not cached on disk
 * 
 * 
 */
public class CacheBusinessObjects extends CacheBase<BusinessObject, BusinessObject> {
	private final static String DEFAULT_CACHE_SUB_DIR_NAME = "bo";
	/**
	 * A week in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000, which still fits in int
	 * arithmetic before widening to long.
	 */
	private final static long DEFAULT_DISK_CACHE_BO_DURATION = 7 * 24 * 3600 * 1000;

	public CacheBusinessObjects(Application parentApplication) {
		this(parentApplication, null);
	}

	public CacheBusinessObjects(Application parentApplication, String cacheSubDir) {
		super(parentApplication, cacheSubDir);
		// Has no effect with the default strategy, whose setCacheDuration does nothing.
		setDiskCacheDuration(DEFAULT_DISK_CACHE_BO_DURATION);
	}

	public CacheBusinessObjects(File cacheBaseDir, String cacheSubDir) {
		super(cacheBaseDir, cacheSubDir);
		setDiskCacheDuration(DEFAULT_DISK_CACHE_BO_DURATION);
	}

	public CacheBusinessObjects(CachingStrategy<BusinessObject> cachingStrategy) {
		super(cachingStrategy);
		// Applied to the supplied strategy, so its disk duration becomes a week.
		setDiskCacheDuration(DEFAULT_DISK_CACHE_BO_DURATION);
	}

	@Override
	protected BusinessObject convertCachedObject(BusinessObject input) {
		// Returning the input itself means the memory cache holds the very instance that put
		// returns.
		return input;
	}

	@Override
	protected CachingStrategy<BusinessObject> newDefaultCachingStrategy(File basePath, String subDirSuffix) {
		return new CachingStrategyNone<BusinessObject>();
	}

	@Override
	protected CachingStrategy<BusinessObject> newDefaultCachingStrategy(File application, String subDirSuffix,
			boolean createNoMediaFile) {
		return new CachingStrategyNone<BusinessObject>();
	}
}
