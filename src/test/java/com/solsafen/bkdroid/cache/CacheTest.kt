/*
 * Checks CacheNetworkResponse twice: first with a disk folder behind its memory cache, then with
 * memory alone. The disk test empties memory before each read, so every get has to come from the
 * file, and it backdates the file to test expiry. The memory test fills the cache past its weight
 * limit to see which entry gets evicted.
 */
package com.solsafen.bkdroid.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun networkCacheReadsFreshEntriesBackFromDiskAndDropsExpiredOnes() {
        val base = tmp.newFolder()
        val cache = CacheNetworkResponse(base, "api")
        val key = "http://h/tides?port=brest"
        cache.put(key, "high at 6".toByteArray())
        val file = File(base, "network_api").listFiles()!!.single { it.isFile }

        cache.flushMemoryCache()
        assertEquals("high at 6", cache.get(key))

        cache.flushMemoryCache()
        // Backdates the file by eight days. A plain get now treats the entry as expired, while
        // get(key, true) still returns it, and cleanUpDiskCache deletes the file.
        file.setLastModified(System.currentTimeMillis() - 8L * 24 * 3600 * 1000)
        assertNull(cache.get(key))
        assertEquals("high at 6", cache.get(key, true))

        cache.cleanUpDiskCache()
        assertFalse(file.exists())
    }

    @Test
    fun memoryCacheEvictsLeastRecentlyUsedEntriesOverTheWeightLimit() {
        // No disk behind it: a miss in memory is a miss.
        val cache = CacheNetworkResponse(CachingStrategyNone<ByteArray>())
        val big = ByteArray(600_000) { 'x'.code.toByte() }
        cache.put("a", big)
        cache.put("b", big)
        // Two entries of 600,000 bytes each. Reading a makes b the least recently used, so adding
        // c evicts b.
        assertNotNull(cache.get("a"))
        cache.put("c", "c".toByteArray())
        assertNull(cache.get("b"))

        // a + c + d weigh far less than the limit: nothing else may go.
        cache.put("d", "d".toByteArray())
        assertEquals("c", cache.get("c"))
        assertNotNull(cache.get("a"))
    }
}
