package com.solsafen.bkdroid.cache;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;

/**
 * Cache for images that defines default behavior.
 * 
 * 
 */
public class CacheImages extends CacheBase<byte[], Bitmap> {
	/** Maximum total weight of the in-memory LRU cache. */
	private static final long CACHE_IMAGES_MAX_TOTAL_WEIGHT = 2560000;

	/** Default cache sub directory name. */
	private final static String DEFAULT_CACHE_SUB_DIR_NAME = "images";

	/** Default disk cache duration for images. Default is a week. */
	private final static long DEFAULT_DISK_CACHE_IMAGE_DURATION = 7 * 24 * 3600 * 1000;

	/**
	 * The Constant TAG.
	 */
	private static final String TAG = "CacheImages";

	/**
	 * Instantiates a new cache base with default cache storage parameters:<br/>
	 * - One first level cache directory, under the application cache
	 * directory :<br/>
	 * - One second level cache directory, per serialized type:<BR/>
	 * <BR/>
	 * Additionally, create an empty .nomedia file in second level caching
	 * directory, which means that files will <i>NOT</i> be visible with a file
	 * browser.
	 * 
	 * @param parentApplication the parent application. Used to access cache
	 *            directory.
	 */
	public CacheImages(Application parentApplication) {
		// Defaults to no suffix and a .nomedia entry, giving a second level directory named
		// "images".
		this(parentApplication, null, true);
	}

	/**
	 * Instantiates a new cache base with default cache storage parameters:<br/>
	 * - One first level cache directory, under the application cache
	 * directory :<br/>
	 * - One second level cache directory, per serialized type:<BR/>
	 * <BR/>
	 * In case, the {@code cacheSubDir} parameter is not null, the second level
	 * directory will have the following name : <BR/>
	 * {@code DEFAULT_CACHE_SUB_DIR_NAME + "_cacheSubDir"} <BR/>
	 * <BR/>
	 * Additionally, create an empty .nomedia file in second level caching
	 * directory, which means that files will <i>NOT</i> be visible with a file
	 * browser.
	 * 
	 * @param parentApplication the parent application. Used to access cache
	 *            directory.
	 * @param cacheSubDir the cache sub dir. @see
	 *            {@link #newDefaultCachingStrategy(File, String)} for more
	 *            details.
	 */
	public CacheImages(Application parentApplication, String cacheSubDir) {
		this(parentApplication, cacheSubDir, true);
	}

	/**
	 * Instantiates a new cache base with default cache storage parameters:<br/>
	 * - One first level cache directory, under the application cache
	 * directory :<br/>
	 * - One second level cache directory, per serialized type:<BR/>
	 * <BR/>
	 * In case, the {@code cacheSubDir} parameter is not null, the second level
	 * directory will have the following name : <BR/>
	 * {@code DEFAULT_CACHE_SUB_DIR_NAME + "_cacheSubDir"}
	 * 
	 * @param parentApplication the parent application. Used to access cache
	 *            directory.
	 * @param cacheSubDir the cache sub dir. @see
	 *            {@link #newDefaultCachingStrategy(File, String)} for more
	 *            details.
	 * @param createNoMediaFile the create no media file. In case this option is
	 *            set to true, an empty .nomedia file is created in second level
	 *            caching directory, which means that files will <i>NOT</i> be
	 *            visible with a file browser.
	 */
	public CacheImages(Application parentApplication, String cacheSubDir, boolean createNoMediaFile) {
		super(parentApplication, cacheSubDir, createNoMediaFile);
		// This runs after super has built the strategy. It replaces the strategy's own default
		// duration with one week, 604,800,000 ms.
		setDiskCacheDuration(DEFAULT_DISK_CACHE_IMAGE_DURATION);
	}

	/**
	 * Instantiates a new cache base with default cache storage parameters:<br/>
	 * - One first level cache directory, under the provided path :<br/>
	 * - One second level cache directory, per serialized type:<BR/>
	 * <BR/>
	 * In case, the {@code cacheSubDir} parameter is not null, the second level
	 * directory will have the following name : <BR/>
	 * {@code DEFAULT_CACHE_SUB_DIR_NAME + "_cacheSubDir"} <BR/>
	 * <BR/>
	 * Additionally, create an empty .nomedia file in second level caching
	 * directory, which means that files will <i>NOT</i> be visible with a file
	 * browser.
	 * 
	 * @param cacheBaseDir the cache base dir. @see
	 *            {@link #newDefaultCachingStrategy(File, String)} for more
	 *            details.
	 * @param cacheSubDir the cache sub dir. @see
	 *            {@link #newDefaultCachingStrategy(File, String)} for more
	 *            details.
	 */
	public CacheImages(File cacheBaseDir, String cacheSubDir) {
		super(cacheBaseDir, cacheSubDir);
		setDiskCacheDuration(DEFAULT_DISK_CACHE_IMAGE_DURATION);
	}

	/**
	 * Instantiates a new cache base with user-defined caching strategy. @see
	 * {@link #newDefaultCachingStrategy(File, String)} for more details.
	 * 
	 * @param cachingStrategy the caching strategy
	 */
	public CacheImages(CachingStrategy<byte[]> cachingStrategy) {
		// The supplied strategy also gets the one-week duration, overriding whatever it was built
		// with.
		super(cachingStrategy);
		setDiskCacheDuration(DEFAULT_DISK_CACHE_IMAGE_DURATION);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#newDefaultCachingStrategy
	 * (java.io.File, java.lang.String)
	 */
	@Override
	protected CachingStrategy<byte[]> newDefaultCachingStrategy(File parent, String cacheSubDir) {
		// The two-argument CacheBase constructors reach this method, so they always get a .nomedia
		// entry.
		return newDefaultCachingStrategy(parent, cacheSubDir, true);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#newDefaultCachingStrategy
	 * (java.io.File, java.lang.String, boolean)
	 */
	@Override
	protected CachingStrategy<byte[]> newDefaultCachingStrategy(File parent, String cacheSubDir,
			boolean createNoMediaFile) {
		StringBuilder subDir = new StringBuilder();
		subDir.append(DEFAULT_CACHE_SUB_DIR_NAME);
		// Null and empty suffixes both give "images"; the suffix "thumbs" gives "images_thumbs".
		if (cacheSubDir != null && cacheSubDir.length() != 0) {
			subDir.append("_");
			subDir.append(cacheSubDir);
		}
		return new CachingStrategyByteArrayToFile(parent, subDir.toString(), createNoMediaFile);
	}

	@Override
	protected Bitmap convertCachedObject(byte[] bytes) {
		Bitmap bitmap = null;
		if (bytes != null) {
			// decodeByteArray returns null for data it cannot decode. That null is passed on, and
			// CacheBase.get then does not keep it in memory.
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

			if (bitmap == null) {
				Log.w(TAG, "Bitmap conversion failed !");
			}
		}
		return bitmap;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#calculateWeight(java.lang.Object)
	 */
	@Override
	protected long calculateWeight(Bitmap input) {
		// Weight is the pixel count; bytes per pixel are not counted. A null bitmap weighs 0.
		long weight = 0;
		if (input != null) {
			weight = input.getHeight() * input.getWidth();
		}
		return weight;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.CacheBase#getMaxTotalWeight()
	 */
	@Override
	protected long getMaxTotalWeight() {
		// This limit is compared against summed pixel counts. It holds about 25 bitmaps of 320 x
		// 320 (102,400 pixels each), or one of 1600 x 1600.
		return CACHE_IMAGES_MAX_TOTAL_WEIGHT;
	}

}
