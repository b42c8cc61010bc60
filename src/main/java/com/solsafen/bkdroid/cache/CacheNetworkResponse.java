package com.solsafen.bkdroid.cache;

import android.app.Application;
import android.util.Log;

import com.solsafen.bkdroid.util.StreamUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

/**
 * Cache for network response data.
 * 
 * 
 */
public class CacheNetworkResponse extends CacheBase<byte[], String> {

	/** Default cache sub directory name. */
	private final static String DEFAULT_CACHE_SUB_DIR_NAME = "network";

	/** Default disk cache duration for network responses. Default is a week. */
	private final static long DEFAULT_DISK_CACHE_NETWORK_DURATION = 7 * 24 * 3600 * 1000;
	/** The Constant CACHE_NETWORK_RESPONSE_MAX_TOTAL_WEIGHT. The maximum total weight for the in-memory cache. */
	private static final long CACHE_NETWORK_RESPONSE_MAX_TOTAL_WEIGHT = 1 * 1024 * 1024;

	/**
	 * The Constant TAG.
	 */
	private static final String TAG = "CacheNetworkResponse";

	/**
	 * Instantiates a new cache base with default cache storage parameters.<br>
	 * <br>
	 * One first level cache directory, under the application cache directory :<br>
	 * One second level cache directory, per serialized type:<BR>
	 * <BR>
	 * Additionally, create an empty .nomedia file in second level caching
	 * directory, which means that files will <i>NOT</i> be visible with a file
	 * browser.
	 *
	 * @param parentApplication the parent application. Used to access cache
	 *                          directory.
	 */
	public CacheNetworkResponse(Application parentApplication) {
		// Passes null to the two-argument constructor. The default strategy is then built with a
		// .nomedia entry and the directory "network".
		this(parentApplication, null);
	}

	/**
	 * Instantiates a new cache base with default cache storage parameters:<br>
	 * One first level cache directory, under the application cache directory :<br>
	 * One second level cache directory, per serialized type:<BR>
	 * <BR>
	 * In case, the <code>cacheSubDir</code> parameter is not null, the second
	 * level directory will have the following name<BR>
	 * <code>DEFAULT_CACHE_SUB_DIR_NAME + "_cacheSubDir"</code>
	 *
	 * @param parentApplication the parent application. Used to access cache
	 *                          directory.
	 * @param cacheSubDir       the cache sub dir. @see
	 *                          {@link #newDefaultCachingStrategy(File, String)} for more
	 *                          details.
	 */
	public CacheNetworkResponse(Application parentApplication, String cacheSubDir) {
		super(parentApplication, cacheSubDir);
		// This runs after super has built the strategy. It replaces the strategy's own default
		// with one week, 7 * 24 * 3600 * 1000 = 604,800,000 ms.
		setDiskCacheDuration(DEFAULT_DISK_CACHE_NETWORK_DURATION);
	}

	/**
	 * Instantiates a new cache base with default cache storage parameters::<br>
	 * One first level cache directory, under the application cache directory:<br>
	 * One second level cache directory, per serialized type:<BR>
	 * <BR>
	 * In case, the <code>cacheSubDir</code> parameter is not null, the second
	 * level directory will have the following name<BR>
	 * <code>DEFAULT_CACHE_SUB_DIR_NAME + "_cacheSubDir"</code>
	 *
	 * @param parentApplication the parent application. Used to access cache
	 *                          directory.
	 * @param cacheSubDir       the cache sub dir. @see
	 *                          {@link #newDefaultCachingStrategy(File, String)} for more
	 *                          details.
	 * @param createNoMediaFile the create no media file. In case this option is
	 *                          set to true, an empty .nomedia file is created in second level
	 *                          caching directory, which means that files will <i>NOT</i> be
	 *                          visible with a file browser.
	 */
	public CacheNetworkResponse(Application parentApplication, String cacheSubDir, boolean createNoMediaFile) {
		super(parentApplication, cacheSubDir, createNoMediaFile);
		setDiskCacheDuration(DEFAULT_DISK_CACHE_NETWORK_DURATION);
	}

	/**
	 * Instantiates a new cache base with default cache storage parameters::<br>
	 * One first level cache directory, under the provided path :<br>
	 * One second level cache directory, per serialized type:<BR>
	 * <BR>
	 * In case, the <code>cacheSubDir</code> parameter is not null, the second
	 * level directory will have the following name : <BR>
	 * <code>DEFAULT_CACHE_SUB_DIR_NAME + "_cacheSubDir"</code> <BR>
	 * <BR>
	 * Additionally, create an empty .nomedia file in second level caching
	 * directory, which means that files will <i>NOT</i> be visible with a file
	 * browser.
	 *
	 * @param cacheBaseDir the cache base dir. @see
	 *                     {@link #newDefaultCachingStrategy(File, String)} for more
	 *                     details.
	 * @param cacheSubDir  the cache sub dir. @see
	 *                     {@link #newDefaultCachingStrategy(File, String)} for more
	 *                     details.
	 */
	public CacheNetworkResponse(File cacheBaseDir, String cacheSubDir) {
		super(cacheBaseDir, cacheSubDir);
		setDiskCacheDuration(DEFAULT_DISK_CACHE_NETWORK_DURATION);
	}

	/**
	 * Instantiates a new cache base with user-defined caching strategy. @see
	 * {@link #newDefaultCachingStrategy(File, String)} for more details.
	 *
	 * @param cachingStrategy the caching strategy
	 */
	public CacheNetworkResponse(CachingStrategy<byte[]> cachingStrategy) {
		// The one-week duration is applied to the supplied strategy as well.
		super(cachingStrategy);
		setDiskCacheDuration(DEFAULT_DISK_CACHE_NETWORK_DURATION);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#newDefaultCachingStrategy
	 * (java.io.File, java.lang.String)
	 */
	@Override
	protected CachingStrategy<byte[]> newDefaultCachingStrategy(File parent, String cacheSubDir) {
		// The constructors without a createNoMediaFile argument use this method, so they always
		// create the .nomedia entry.
		return newDefaultCachingStrategy(parent, cacheSubDir, true);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#newDefaultCachingStrategy
	 * (java.io.File, java.lang.String, boolean)
	 */
	@Override
	protected CachingStrategy<byte[]> newDefaultCachingStrategy(File parent, String cacheSubDir,
	                                                            boolean createNoMediaFile) {
		StringBuilder subDir = new StringBuilder();
		subDir.append(DEFAULT_CACHE_SUB_DIR_NAME);
		// Null and empty suffixes both give "network"; the suffix "api" gives "network_api".
		if (cacheSubDir != null && cacheSubDir.length() != 0) {
			subDir.append("_");
			subDir.append(cacheSubDir);
		}
		return new CachingStrategyByteArrayToFile(parent, subDir.toString(), createNoMediaFile);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#convertCachedObject(java.lang.Object)
	 */
	@Override
	protected String convertCachedObject(byte[] bytes) {
		if (bytes != null) {
			// The bytes are already in memory; 8192 is the buffer size in bytes for reading them
			// back.
			BufferedInputStream inputStream = new BufferedInputStream(new ByteArrayInputStream(bytes), 8192);

			try {
				return StreamUtils.inputStreamToString(inputStream);
			} catch (IOException e) {
				// A read failure is logged and yields null, and CacheBase.get then does not keep
				// null in memory.
				Log.w(TAG, e);
			}
		}
		// Null input also yields null.
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.solsafen.bkdroid.cache.CacheBase#calculateWeight(java.lang.Object)
	 */
	@Override
	protected long calculateWeight(String input) {
		// Weight is the string length in chars, so the limit counts characters, not bytes. input
		// must not be null here.
		return input.length();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.solsafen.bkdroid.cache.CacheBase#getMaxTotalWeight()
	 */
	@Override
	protected long getMaxTotalWeight() {
		// The limit is 1 * 1024 * 1024 = 1,048,576 characters. For example, 16 responses of 65,536
		// characters reach it.
		return CACHE_NETWORK_RESPONSE_MAX_TOTAL_WEIGHT;
	}
}
