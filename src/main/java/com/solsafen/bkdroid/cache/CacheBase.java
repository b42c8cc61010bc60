package com.solsafen.bkdroid.cache;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.solsafen.bkdroid.util.DigestUtils;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache implementation that is parameterized according to the associated
 * caching strategy. <br/>
 * <BR/>
 * Usually, CachedObjectIn and CachedObjectOut are the same.<BR/>
 * But in some cases we want to cache a converted version of the result of the
 * methods get and put.<Br/>
 * For instance can cache raw byte array data of images but be returned the
 * corresponding Bitmaps as cached objects.<BR/>
 * This is controlled with the CachedObjectIn and CachedObjectOut generics
 * parameters.
 * 
 * 
 * @param <CachedObjectIn> crude object type that is cached
 * @param <CachedObjectOut> converted object type that is returned by the get
 *            and put methods.
 * 
 */
public abstract class CacheBase<CachedObjectIn, CachedObjectOut> implements Cache<CachedObjectIn, CachedObjectOut> {
	/**
	 * getNormalizedCacheDirectory joins this with the package name and FIRST_LEVEL_SUB_DIR_NAME.
	 * For a package "com.example.app" the result is "<external
	 * storage>/Android/data/com.example.app/cache".
	 */
	private final static String EXTERNAL_STORAGE_CACHE_BASE_DIR = "/Android/data/";
	private final static String FIRST_LEVEL_SUB_DIR_NAME = "cache";

	/**
	 * All disk reads and writes go through this strategy, and every key it receives has already
	 * been through computeKey.
	 */
	private CachingStrategy<CachedObjectIn> mCachingStrategy;

	/**
	 * The Constant DEFAULT_MAX_TOTAL_WEIGHT.
	 */
	private static final long DEFAULT_MAX_TOTAL_WEIGHT = 500;

	/**
	 * The Constant TAG.
	 */
	private static final String TAG = "CacheBase";

	/**
	 * In memory cache that uses Least Recently Used + Maximum weight strategy.<BR/>
	 * When adding entries to the cache, a weight is calculated for every added
	 * object.<BR/>
	 * The cache keeps track of the total weight of the map.<BR/>
	 * Once this total weight exceeds @see{@link #getMaxTotalWeight() } element
	 * are removed according to the Least Recently Used strategy (see
	 * {@link LinkedHashMap} for more details).<BR/>
	 * <BR/>
	 * 
	 * It is possible to override the following methods to
	 * change the maximum global weight of the cache or the weight calculation
	 * for each element:
	 * <ul>
	 * <li>{@link #getMaxTotalWeight()}</li>
	 * <li>{@link #calculateWeight(Object)}</li>
	 * </ul>
	 */
	private Map<String, CachedObjectOut> mHashMap;

	/**
	 * Indicates if the memory cache is active or not.
	 */
	private boolean mMemoryCacheEnabled;

	/**
	 * The memory cache total weight.
	 */
	private long mTotalMemoryCacheWeight;

	/**
	 * Instantiates a new cache base with default cache storage parameters:<br/>
	 * - One first level directory, under the application cache directory :
	 * BASE_PATH + | cache | <br/>
	 * <br/>
	 * - One second level directory, per serialized type :
	 * BASE_PATH/DEFAULT_PATH + | DEFAULT_PATH/[DEFAULT_SUFFIX] |<BR/>
	 * <BR/>
	 * In case, the {@code subDirSuffix} parameter is not null, the second level
	 * directory will have the following name : <BR/>
	 * {@code DEFAULT_PATH_[subDirSuffix]}
	 * 
	 * @param parentApplication the parent application. Used to access cache
	 *            directory.
	 * @param subDirSuffix the sub dir suffix used to compute the name of cache
	 *            second level directory.
	 */
	public CacheBase(Application parentApplication, String subDirSuffix) {
		// These constructors call the overridable newDefaultCachingStrategy before any subclass
		// constructor body runs. Overrides must therefore use only their arguments and static
		// values, never subclass instance fields.
		init(newDefaultCachingStrategy(CacheBase.getNormalizedCacheDirectory(parentApplication), subDirSuffix));
	}

	/**
	 * Instantiates a new cache base under the application cache directory.<br/>
	 * - One first level directory, under the application cache directory. <br/>
	 * - One second level (caching strategy dependant) directory, per serialized
	 * type<BR/>
	 * 
	 * @param parentApplication the parent application. Used to access cache
	 *            directory.
	 * @param subDirSuffix the sub dir suffix used to compute the name of cache
	 *            second level directory.
	 * @param createNoMediaFile whether an empty .nomedia entry is created in
	 *            the second level directory.
	 */
	public CacheBase(Application parentApplication, String subDirSuffix, boolean createNoMediaFile) {
		// This constructor passes createNoMediaFile through. The two-argument variant leaves that
		// choice to the subclass override.
		init(newDefaultCachingStrategy(CacheBase.getNormalizedCacheDirectory(parentApplication), subDirSuffix,
				createNoMediaFile));
	}

	/**
	 * Instantiates a new cache base with constructor-defined cache storage
	 * parameters.<br/>
	 * - One first level base directory: This directory should be a unique and
	 * isolated place where caching strategies should place data. <br/>
	 * - One second level (caching strategy dependant) directory, per serialized
	 * type<BR/>
	 * <BR/>
	 * Caution : base cache path can be heavily thrashed (because directories
	 * for every cached type are created isolated from each other in this
	 * directory), and the storage parameters define for instance the type of
	 * cache "histogram" in the second level directories.
	 * 
	 * @param basePath the base path for storing cache data.
	 * @param subDirSuffix the sub dir suffix used to compute the name of cache
	 *            second level directory.
	 */
	public CacheBase(File basePath, String subDirSuffix) {
		init(newDefaultCachingStrategy(basePath, subDirSuffix));
	}

	/**
	 * Instantiates a new cache base with constructor-defined caching strategy.
	 * 
	 * @param cachingStrategy the caching strategy
	 */
	public CacheBase(CachingStrategy<CachedObjectIn> cachingStrategy) {
		// The strategy is used as given. A subclass constructor that later calls
		// setDiskCacheDuration changes this strategy's duration as well.
		init(cachingStrategy);
	}

	/**
	 * Init common member variable.
	 * 
	 * @param cachingStrategy the caching strategy
	 */
	private void init(CachingStrategy<CachedObjectIn> cachingStrategy) {
		// Access order (third argument true) moves an entry to the tail on every get, so the head
		// is always the least recently used entry. Because an access-ordered get reorders the
		// list, reads need the synchronized wrapper too.
		mHashMap = Collections.synchronizedMap(new LruLinkedHashMap(100, 0.75f, true));
		mCachingStrategy = cachingStrategy;
		// The memory cache starts enabled, and the weight total starts at 0 with the empty map.
		mMemoryCacheEnabled = true;
	}

	/**
	 * Return the cache directory for an application.
	 * <p>
	 * The directory returned is dependent on whether or not the external
	 * storage is mounted.
	 * <ul>
	 * <li>If the external storage is mounted and available, the returned
	 * directory is external storage cache path + application package name.</li>
	 * <li>If the external storage is not available, the directory returned is
	 * the application main cache directory as returned by
	 * {@link android.content.ContextWrapper#getCacheDir() Context.getCacheDir()}
	 * .</li>
	 * </ul>
	 * 
	 * @param context the context used to access cache directories.
	 * @return the cache directory.
	 */
	public static File getNormalizedCacheDirectory(Application context) {
		File cacheDir;
		// Only MEDIA_MOUNTED selects external storage. Read-only or absent media fall back to the
		// internal cache directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(Environment.getExternalStorageDirectory(), String.format("%s%s/%s",
					CacheBase.EXTERNAL_STORAGE_CACHE_BASE_DIR, context.getPackageName(),
					CacheBase.FIRST_LEVEL_SUB_DIR_NAME));
		} else {
			Log.w(CacheBase.TAG, "Using getCacheDir !!! This doesn't seam to work !!!");
			cacheDir = context.getCacheDir();
		}
		return cacheDir;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#get(java.lang.String)
	 */
	@Override
	public CachedObjectOut get(String identifier) {
		return get(identifier, false);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#get(java.lang.String, boolean)
	 */
	@Override
	public CachedObjectOut get(String identifier, boolean forceCache) {
		// The hashed key, not the raw identifier, is used for both the memory map and the
		// strategy.
		identifier = computeKey(identifier);
		CachedObjectOut cachedObjectOut = null;
		// While the memory cache is disabled, every call reads from the strategy, even if entries
		// remain in the map from before.
		if (mMemoryCacheEnabled) {
			cachedObjectOut = mHashMap.get(identifier);
		}
		// A missing key and a key mapped to null both fall through to the disk read.
		if (cachedObjectOut == null) {
			// forceCache is passed as the strategy's ignoreCacheDuration, so an expired entry can
			// still be returned.
			CachedObjectIn cachedObjectIn = mCachingStrategy.read(identifier, forceCache);
			cachedObjectOut = convertCachedObject(cachedObjectIn);
			// A failed conversion (null) is not kept in memory, so the next get tries the disk
			// again.
			if (cachedObjectOut != null && mMemoryCacheEnabled) {
				// add to cache again
				mHashMap.put(identifier, cachedObjectOut);
			}
		}
		return cachedObjectOut;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#put(java.lang.String,
	 * CachedObjectIn)
	 */
	@Override
	public CachedObjectOut put(String identifier, CachedObjectIn objectIn) {
		// Null input touches neither cache and returns null.
		if (objectIn == null) {
			return null;
		}
		identifier = computeKey(identifier);

		// A duration of 0 or less skips the disk write. The memory cache is still updated below.
		if (mCachingStrategy.getCacheDuration() > 0) {
			mCachingStrategy.write(identifier, objectIn);
		}

		CachedObjectOut output = convertCachedObject(objectIn);
		if (mMemoryCacheEnabled) {
			// The newly converted value is stored and returned, whether or not the key was new.
			mHashMap.put(identifier, output);
		}
		return output;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.Cache#flushMemoryCache()
	 */
	@Override
	public void flushMemoryCache() {
		// This clears the map even while the memory cache is disabled. The LruLinkedHashMap
		// override also resets the total weight to 0.
		mHashMap.clear();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#setDiskCacheDuration(long)
	 */
	@Override
	public void setDiskCacheDuration(long cacheDuration) {
		mCachingStrategy.setCacheDuration(cacheDuration);
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.Cache#getDiskCacheDuration()
	 */
	@Override
	public long getDiskCacheDuration() {
		return mCachingStrategy.getCacheDuration();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#enableMemoryCache(boolean)
	 */
	@Override
	public void enableMemoryCache(boolean enabled) {
		// Disabling neither clears the map nor resets its weight. Old entries come back into use
		// when the cache is re-enabled.
		mMemoryCacheEnabled = enabled;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.Cache#cleanUpDiskCache()
	 */
	@Override
	public void cleanUpDiskCache() {
		mCachingStrategy.cleanUpTooOldData();
	}

	/*
	 * (non-Javadoc)
	 * @see com.solsafen.bkdroid.cache.Cache#flushDiskCache()
	 */
	@Override
	public void flushDiskCache() {
		mCachingStrategy.flush();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.solsafen.bkdroid.cache.Cache#eraseEntryInDiskCache(java.lang
	 * .String)
	 */
	@Override
	public void eraseEntryInDiskCache(String identifier) {
		// Only the disk entry is removed. A copy in the memory map stays until it is evicted or
		// flushed.
		mCachingStrategy.eraseEntry(computeKey(identifier));
	}

	/**
	 * Convert a cache entry of CachedObjectIn type into a corresponding entry
	 * in CachedObjectOut type.
	 * 
	 * @param input the input value
	 * @return the converted value
	 */
	protected abstract CachedObjectOut convertCachedObject(CachedObjectIn input);

	/**
	 * Calculate and return the weight associated with an object stored in the
	 * in-memory cache (LRU).<BR/>
	 * <BR/>
	 * To define a new weight calculation, override
	 * {@link #calculateWeight(Object)}.
	 * 
	 * @param input the input
	 * @return the weight of the object
	 */
	protected long calculateWeight(CachedObjectOut input) {
		// With weight 1 per entry and the default maximum of 500, the map holds about 500 entries
		// before eviction starts.
		return 1;
	}

	/**
	 * Return the maximum total weight of the in-memory cache. <BR/>
	 * Weights are calculated with {@link #calculateWeight(Object)}.
	 * 
	 * @return the maximum cache total weight for the in-memory cache.
	 */
	protected long getMaxTotalWeight() {
		return CacheBase.DEFAULT_MAX_TOTAL_WEIGHT;
	}

	/**
	 * Calculate and return the default caching strategy, that will be used to
	 * cache data. <BR/>
	 * <BR/>
	 * To define new cache strategy, override
	 * {@link #newDefaultCachingStrategy(File, String)} .
	 * 
	 * @param application the base path for storing cache data
	 * @param subDirSuffix the sub dir suffix that will be used in building the
	 *            cache path
	 * @return the caching strategy that will be used to define the backend data
	 *         serialization for this class.
	 */
	protected abstract CachingStrategy<CachedObjectIn> newDefaultCachingStrategy(File application, String subDirSuffix);

	/**
	 * Calculate and return the default caching strategy, that will be used to
	 * cache data. <BR/>
	 * <BR/>
	 * To define new cache strategy, override
	 * {@link #newDefaultCachingStrategy(File, String, boolean)} .
	 * 
	 * @param application the base path for storing cache data
	 * @param subDirSuffix the sub dir suffix that will be used in building the
	 *            cache path
	 * @param createNoMediaFile whether an empty .nomedia entry is created in
	 *            the cache directory
	 * @return the caching strategy that will be used to define the backend data
	 *         serialization for this class.
	 */
	protected abstract CachingStrategy<CachedObjectIn> newDefaultCachingStrategy(File application,
			String subDirSuffix, boolean createNoMediaFile);

	/**
	 * Every public entry point maps identifiers through this before touching the map or the
	 * strategy. Keys in both stores are therefore hashes, never raw identifiers.
	 */
	private String computeKey(String identifier) {
		return DigestUtils.getMd5Hash(identifier);
	}

	/**
	 * Subclass of LinkedHashMap to override the removeEldestEntry() method.
	 * 
	 * Indeed, we want to tweak the default behavior and remove the eldest
	 * element while total cache weight is above the max total weight specified
	 * in @see {@link CacheBase#getMaxTotalWeight()}.
	 */
	private class LruLinkedHashMap extends LinkedHashMap<String, CachedObjectOut> {

		/**
		 * Instantiates a new lru linked hash map.
		 * 
		 * @param initialCacheCapacity the initial cache capacity
		 * @param loadFactor the load factor
		 * @param accessOrder whether the iteration should be done by access
		 *            order
		 */
		public LruLinkedHashMap(int initialCacheCapacity, float loadFactor, boolean accessOrder) {
			// This is a non-static inner class so it can reach the enclosing cache's overridable
			// calculateWeight, getMaxTotalWeight and its weight field.
			super(initialCacheCapacity, loadFactor, accessOrder);
		}

		/**
		 * Weight is subtracted only for entries removed through this method. clear resets the
		 * total separately.
		 */
		@Override
		public CachedObjectOut remove(Object key) {
			synchronized (this) {
				// remove object and update total weight
				CachedObjectOut cachedObjectOut = super.remove(key);
				if (cachedObjectOut != null) {
					mTotalMemoryCacheWeight -= calculateWeight(cachedObjectOut);
				}
				return cachedObjectOut;
			}
		}

		@Override
		public CachedObjectOut put(String key, CachedObjectOut value) {
			// This lock is on the inner map. Outer calls through the synchronized wrapper already
			// hold the wrapper's lock.
			synchronized (this) {
				// remove old object and update total weight
				CachedObjectOut oldCachedObject = super.put(key, value);
				// super.put has already run removeEldestEntry at this point. The eviction check
				// therefore saw the total without the new value's weight, and with any replaced
				// value's weight still counted.
				if (oldCachedObject != null) {
					mTotalMemoryCacheWeight -= calculateWeight(oldCachedObject);
				}
				// add new object and update total weight
				mTotalMemoryCacheWeight += calculateWeight(value);
				return oldCachedObject;
			}
		}

		@Override
		public void clear() {
			synchronized (this) {
				// the map is empty, so is its total weight
				super.clear();
				mTotalMemoryCacheWeight = 0;
			}
		}

		/**
		 * LinkedHashMap asks this once per insertion of a new key and evicts at most the one
		 * eldest entry. A single heavy value can leave the total above the limit until later
		 * insertions.
		 */
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, CachedObjectOut> eldestEntry) {
			// return true if total weight of all object in cache is greater than
			// the maximum allowed weight for the entire map
			synchronized (this) {
				// LinkedHashMap evicts without calling remove(Object), so the weight is taken off here.
				boolean evict = mTotalMemoryCacheWeight > getMaxTotalWeight();
				if (evict) {
					mTotalMemoryCacheWeight -= calculateWeight(eldestEntry.getValue());
				}
				return evict;
			}
		}
	}

	/**
	 * Return the internal hashmap used to build the in-memory cache.<BR/>
	 * 
	 * @return the hash map
	 */
	protected Map<String, CachedObjectOut> getHashMap() {
		// This returns the synchronized wrapper. As with any Collections.synchronizedMap,
		// iterating it needs a synchronized block on the returned map.
		return mHashMap;
	}
}
