package com.solsafen.bkdroid.cache;

/**
 * Two-level cache (memory, then disk) keyed by string identifiers. Objects are stored as
 * CachedObjectIn and handed back converted to CachedObjectOut.
 */
public interface Cache<CachedObjectIn, CachedObjectOut> {

    CachedObjectOut get(String identifier);

    /** With ignoreDiskCacheDuration true, a disk entry older than the cache duration is still returned. */
    CachedObjectOut get(String identifier, boolean ignoreDiskCacheDuration);

    CachedObjectOut put(String identifier, CachedObjectIn object);

    void flushMemoryCache();

    void enableMemoryCache(boolean enabled);

    void cleanUpDiskCache();

    void flushDiskCache();

    void setDiskCacheDuration(long cacheDuration);

    long getDiskCacheDuration();

    void eraseEntryInDiskCache(String identifier);
}
