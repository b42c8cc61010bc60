package com.solsafen.bkdroid.cache;

import java.io.File;

/**
 * Basic caching strategy that implements some commons caching fonctionalities
 * 
 * 
 * 
 * @param <CachedObject> the cached object derived type. Avoids issues when
 *         storing byte array.
 */
public abstract class CachingStrategyBase<CachedObject> extends CachingStrategy<CachedObject> {
	/**
	 * 1 * 24 * 3600 * 1000 = 86,400,000 ms, one day. It applies until setCacheDuration is called.
	 */
	private static final long DEFAULT_DISK_CACHE_DURATION = 1 * 24 * 3600 * 1000;
	private static final String TAG = "CachingStrategyBase";
	private long mCacheDuration = DEFAULT_DISK_CACHE_DURATION;
	protected File mCachePath;
	protected File mSubDir;

	public CachingStrategyBase(File basePath, String subDirSuffix, boolean createNoMediaFile) {
		mCachePath = basePath;
		mSubDir = new File(basePath, subDirSuffix);
		// Subclass read, write and eraseEntry check that this directory exists and do nothing when
		// it does not.
		mSubDir.mkdirs();
		if (createNoMediaFile) {
			File nomediaFile = new File(mSubDir, ".nomedia");
			nomediaFile.mkdirs();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CachingStrategy#read(java.lang.String)
	 */
	@Override
	CachedObject read(String identifier) {
		// Without the flag, expired entries are not returned.
		return read(identifier, false);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CachingStrategy#setCacheDuration(long)
	 */
	@Override
	void setCacheDuration(long cacheDuration) {
		mCacheDuration = cacheDuration;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CachingStrategy#getCacheDuration()
	 */
	@Override
	long getCacheDuration() {
		return mCacheDuration;
	}

	@Override
	void flush() {
		// erase subdir
		if (mSubDir.exists()) {
			// Every entry is deleted regardless of age. Inside subdirectories only their direct
			// files are deleted; the subdirectories themselves stay.
			for (File child : mSubDir.listFiles()) {
				if (child.isFile()) {
					child.delete();
				} else if (child.isDirectory()) {
					for (File file : child.listFiles()) {
						file.delete();
					}
				}
			}
		}
	}
}
