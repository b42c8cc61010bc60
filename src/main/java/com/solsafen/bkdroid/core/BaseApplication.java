package com.solsafen.bkdroid.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import com.solsafen.bkdroid.cache.Cache;
import com.solsafen.bkdroid.cache.CacheBusinessObjects;
import com.solsafen.bkdroid.cache.CacheImages;
import com.solsafen.bkdroid.cache.CacheNetworkResponse;
import com.solsafen.bkdroid.cache.CacheNone;
import com.solsafen.bkdroid.util.ApplicationUtils;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.webservices.BusinessObject;
import com.solsafen.bkdroid.webservices.request.RequestManager;

import java.util.Map;
import java.util.SortedMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extend this class to obtain a base application for your android application<br>
 * <p>
 * Mainly it initializes all caches and handle low memory
 *
 */
public abstract class BaseApplication extends Application {

    /**
     * Used in addCachePair methode to define defaults Business object and response cache to use
     */
    public static final String CONFIG_CACHE_DEFAULT_KEY = "com.solsafen.bkdroid.core.BaseApplication.configCacheDefaultKey";
    /**
     * used in addCachePair methode to define defaults Business object and response cache to use
     */
    public static final String CONFIG_CACHE_NONE_KEY = "com.solsafen.bkdroid.core.BaseApplication.configCacheNoneKey";

    private static final String TAG = "BaseApplication";

    /**
     * Holds, by key, pairs of caches used by webservices to cache datas
     * <ul>
     * <li>A cache usually on disk used for BusinessObjects</li>
     * <li>A cache usually on disk used for Network response</li>
     * </ul>
     */
    protected ConcurrentHashMap<String, CachePair> mCachePairMap;

    /**
     * Holds, by key, the caches used for images
     */
    protected ConcurrentHashMap<String, Cache<byte[], Bitmap>> mImageCacheMap;

    @Override
    public void onCreate() {
        super.onCreate();

        boolean isDebuggable = ApplicationUtils.isDebuggable(this);
        BkLog.setEnabled(isDebuggable);
        if (isDebuggable) {
            Log.w(TAG, "=============================================================\n/!\\ Warning : Debuggable is TRUE and thus BkLog is ENABLED !");
        }

        mImageCacheMap = new ConcurrentHashMap<String, Cache<byte[], Bitmap>>();
        mCachePairMap = new ConcurrentHashMap<String, CachePair>();

        final Cache<BusinessObject, BusinessObject> noneBusinessObjectCache = new CacheNone<BusinessObject, BusinessObject>();
        final Cache<byte[], String> noneNetworkResponseCache = new CacheNone<byte[], String>();

        // we check if method to create cache are overloaded or not

        // depending of boolean method add object
        if (hasDefaultImageCache()) {
            mImageCacheMap.put(CONFIG_CACHE_DEFAULT_KEY, createDefaultImageCache());
        }
        else {
            mImageCacheMap.put(CONFIG_CACHE_DEFAULT_KEY, new CacheNone<byte[], Bitmap>());
        }
        // add None cache in any case
        mImageCacheMap.put(CONFIG_CACHE_NONE_KEY, new CacheNone<byte[], Bitmap>());

        // create caches
        Cache<BusinessObject, BusinessObject> businessObjectCache = hasDefaultBusinessObjectCache() ? createDefaultBusinessObjectCache() : noneBusinessObjectCache;

        Cache<byte[], String> networkResponseCache = hasDefaultNetworkResponseCache() ? createDefaultNetworkResponseCache() : noneNetworkResponseCache;

        CachePair defaultPair = new CachePair(businessObjectCache, networkResponseCache);
        mCachePairMap.put(CONFIG_CACHE_DEFAULT_KEY, defaultPair);

        CachePair nonePair = new CachePair(new CacheNone<BusinessObject, BusinessObject>(), new CacheNone<byte[], String>());
        mCachePairMap.put(CONFIG_CACHE_NONE_KEY, nonePair);

        // Clean up all connection caches at app start
        new Thread(new Runnable() {
            @Override
            public void run() {
                cleanUpDiskCaches();
            }
        }).start();

        // set webservice request manager up
        RequestManager.getInstance().setApplicationContext(getApplicationContext());

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BkLog.d(TAG, "Flushed memory cache because of low memory.");
        flushMemoryCaches();
    }

    @Override
    public void onTerminate() {
        cleanUpDiskCaches();
        super.onTerminate();
    }

    /**
     * Flushes all memory caches
     *
     * @see Cache#flushMemoryCache()
     */
    public void flushMemoryCaches() {
        if (mImageCacheMap != null) {
            for (Cache<byte[], Bitmap> cache : mImageCacheMap.values()) {
                cache.flushMemoryCache();
            }
        }
        if (mCachePairMap != null) {
            for (CachePair pair : mCachePairMap.values()) {
                pair.getBusinessObjectCache().flushMemoryCache();
                pair.getNetworkResponseCache().flushMemoryCache();
            }
        }
    }

    /**
     * Flush all disk caches (save them to disk)
     *
     * @see Cache#flushDiskCache()
     */
    public void flushDiskCaches() {
        synchronized (mImageCacheMap) {
            if (mImageCacheMap != null) {
                for (Cache<byte[], Bitmap> cache : mImageCacheMap.values()) {
                    cache.flushDiskCache();
                }
            }
        }
        synchronized (mCachePairMap) {
            if (mCachePairMap != null) {
                for (CachePair pair : mCachePairMap.values()) {
                    pair.getBusinessObjectCache().flushDiskCache();
                    pair.getNetworkResponseCache().flushDiskCache();
                }
            }
        }
    }

    /**
     * Clean all disk caches (remove expired values)
     *
     * @see Cache#cleanUpDiskCache()
     */
    public void cleanUpDiskCaches() {
        synchronized (mImageCacheMap) {
            if (mImageCacheMap != null) {
                for (Cache<byte[], Bitmap> cache : mImageCacheMap.values()) {
                    cache.cleanUpDiskCache();
                }
            }
        }
        synchronized (mCachePairMap) {
            if (mCachePairMap != null) {
                for (CachePair pair : mCachePairMap.values()) {
                    pair.getBusinessObjectCache().cleanUpDiskCache();
                    pair.getNetworkResponseCache().cleanUpDiskCache();
                }
            }
        }
    }

    /**
     * Retrieve name of the cache instance to use for Business objects caching By default it return the simple name of the cache
     *
     * @param cacheName used as cache name
     * @param params
     * @param objectName
     *
     * @return
     */
    protected String getBusinessObjectCacheKey(String objectName, Map<String, Object> params, String cacheName) {
        return cacheName;
    }

    /**
     * Retrieve name of the cache instance to use for Image resources caching By default it return the simple name of the cache
     *
     * @param params
     * @param objectName
     *
     * @return
     */
    protected String getImageCacheKey(String objectName, SortedMap<String, Object> params, String cacheName) {
        return cacheName;
    }

    /**
     * Retrieve name of the cache instance to use for Network responses caching By default it return the simple name of the cache
     * @param cacheName
     * @param params
     * @param objectName
     *
     * @return
     */
    protected String getNetworkResponseCacheKey(String objectName, Map<String, Object> params, String cacheName) {
        return cacheName;
    }

    /**
     * Instance of the cache used by application by default for images. By default, this method returns a standard image cache
     *
     * @return a cache instance for image caching
     */
    protected Cache<byte[], Bitmap> createDefaultImageCache() {
        return new CacheImages(this);
    }

    /**
     * Instance of the cache used by application by default. By default, this method returns a standard business objects cache
     *
     * @return a cache instance for business objects caching
     */
    protected Cache<BusinessObject, BusinessObject> createDefaultBusinessObjectCache() {
        return new CacheBusinessObjects(this);
    }

    /**
     * Instance of the cache used by application by default By default this method return a standard disk cache for network responses
     *
     * @return a cache instance for network response caching
     */
    protected Cache<byte[], String> createDefaultNetworkResponseCache() {
        return new CacheNetworkResponse(this);
    }

    /**
     * @return true if default application Image cache is defined in this application
     */
    protected boolean hasDefaultImageCache() {
        return false;
    }


    /**
     * @return true if default business object cache is defined in this application
     */
    protected boolean hasDefaultBusinessObjectCache() {
        return false;
    }

    /**
     * @return true if default network response cache is defined in this application
     */
    protected boolean hasDefaultNetworkResponseCache() {
        return false;
    }


    /**
     * @return the default image and files caching method
     */
    public final Cache<byte[], Bitmap> getDefaultImageCache() {
        return mImageCacheMap.get(CONFIG_CACHE_DEFAULT_KEY);
    }

    /**
     * @param key                used both to register in map or to retrieve in map it's value
     * @param imageAndFileCache this cache is used to store images, or any other kind of file on disk
     */
    public final void addImageCache(String key, Cache<byte[], Bitmap> imageAndFileCache) {
        if (CONFIG_CACHE_DEFAULT_KEY.equals(key)) {
            throw new RuntimeException("Error this key is used by system, choose another key !");
        }
        mImageCacheMap.put(key, imageAndFileCache);
    }

    /**
     * Get cache defined for specific node. Key used to find cache is built in method getImageCacheKey
     *
     * @param fileNameCache
     * @param params
     * @param objectName
     *
     * @return
     */
    public final Cache<byte[], Bitmap> getImageCache(String fileNameCache, SortedMap<String, Object> params, String objectName) {
        return mImageCacheMap.get(getImageCacheKey(fileNameCache, params, objectName));
    }

    /**
     * Look this methode to know how to set default business object cache
     *
     * @return returns default cache set for this webservice
     */
    public final Cache<BusinessObject, BusinessObject> getDefaultBusinessObjectCache() {
        return mCachePairMap.get(CONFIG_CACHE_DEFAULT_KEY).getBusinessObjectCache();
    }

    /**
     * Get the business object cache registered under the key built in method getBusinessObjectCacheKey
     *
     * @param cacheName
     * @param params
     * @param objectName
     * @return business object cache
     */
    public final Cache<BusinessObject, BusinessObject> getBusinessObjectCache(String cacheName, Map<String, Object> params, String objectName) {
        return mCachePairMap.get(getBusinessObjectCacheKey(cacheName, params, objectName)).getBusinessObjectCache();
    }

    /**
     * Touch this methode to set your webservice business object and network response caches<br>
     * <b>Note</b> that if one of the caches given in parameters is null, instance of CacheNone will be given instead.
     *
     * @param cacheName            key under which the pair is registered
     * @param businessObjectsCache the business objects cache. If null, no cache will be used
     * @param networkResponseCache the network responses cache. If null, no cache will be used
     */
    public final void addCachePair(String cacheName, Cache<BusinessObject, BusinessObject> businessObjectsCache,
                                   Cache<byte[], String> networkResponseCache) {
        if (CONFIG_CACHE_DEFAULT_KEY.equals(cacheName)) {
            throw new RuntimeException("Error : this key is used by system, choose another key !");
        }
        // at this step to avoid NullPointer we set none cache if cache is null
        if (businessObjectsCache == null) {
            businessObjectsCache = new CacheNone<BusinessObject, BusinessObject>();
        }
        if (networkResponseCache == null) {
            networkResponseCache = new CacheNone<byte[], String>();
        }
        CachePair cachePair = new CachePair(businessObjectsCache, networkResponseCache);
        mCachePairMap.put(cacheName, cachePair);
    }

    /**
     * @return returns default cache set for this webservice
     */
    public final Cache<byte[], String> getDefaultNetworkResponseCache() {
        return mCachePairMap.get(CONFIG_CACHE_DEFAULT_KEY).getNetworkResponseCache();
    }

    /**
     * @param cacheName
     * @param params       parameters used for the request.
     * @param endUrlPoint
     * @return network response cache
     */
    public final Cache<byte[], String> getNetworkResponseCache(String cacheName, Map<String, Object> params, String endUrlPoint) {
        return mCachePairMap.get(getNetworkResponseCacheKey(cacheName, params, endUrlPoint)).getNetworkResponseCache();
    }

}
