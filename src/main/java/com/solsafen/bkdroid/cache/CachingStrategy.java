package com.solsafen.bkdroid.cache;

/**
 * Disk side of a cache: how entries are written, read back, aged and erased. Keys reach it already
 * hashed by CacheBase.
 */
public abstract class CachingStrategy<CachedObject> {

    abstract CachedObject read(String identifier);

    abstract CachedObject read(String identifier, boolean ignoreCacheDuration);

    abstract void write(String identifier, CachedObject input);

    abstract void setCacheDuration(long cacheDuration);

    abstract long getCacheDuration();

    /** Removes the entries older than the cache duration. */
    abstract void cleanUpTooOldData();

    abstract void eraseEntry(String cacheKey);

    /** Removes every entry. */
    abstract void flush();
}
