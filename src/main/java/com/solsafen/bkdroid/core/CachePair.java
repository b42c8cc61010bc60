package com.solsafen.bkdroid.core;

import com.solsafen.bkdroid.cache.Cache;
import com.solsafen.bkdroid.webservices.BusinessObject;

/**
 * Object to store a pair of cache objects
 *
 */
class CachePair {
    private Cache<BusinessObject, BusinessObject> mCacheBusinessObject;
    private Cache<byte[], String> mCacheNetworkResponse;

    /**
     *
     * @param cacheBusinessObject
     * @param cacheNetworkResponse
     */
    public CachePair(Cache<BusinessObject, BusinessObject> cacheBusinessObject, Cache<byte[], String> cacheNetworkResponse) {
        mCacheBusinessObject = cacheBusinessObject;
        mCacheNetworkResponse = cacheNetworkResponse;
    }

    /**
     *
     * @return business objects cache
     */
    public Cache<BusinessObject, BusinessObject> getBusinessObjectCache() {
        return mCacheBusinessObject;
    }

    /**
     *
     * @return network responses cache
     */
    public Cache<byte[], String> getNetworkResponseCache() {
        return mCacheNetworkResponse;
    }

}
