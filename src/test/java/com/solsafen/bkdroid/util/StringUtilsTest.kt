package com.solsafen.bkdroid.util

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {

    @Test
    fun pathPlaceholdersAreFilledAndQueryIsAppended() {
        val params = linkedMapOf<String, Any?>("id" to "a b/c", "empty" to null, "q" to "x y&z")
        val url = StringUtils.insertParametersInPath("http://h/spots/{id}/detail{empty}", params)
        assertEquals("http://h/spots/a%20b%2Fc/detail", url)
        // Values placed in the path are not sent again.
        assertEquals(mapOf("q" to "x y&z"), params)
        assertEquals("http://h/spots/a%20b%2Fc/detail?q=x+y%26z&n=", StringUtils.buildUrl(url, params + ("n" to null)))

        val kept = hashMapOf<String, Any?>("id" to 7)
        assertEquals("http://h/7", StringUtils.insertParametersInPath("http://h/{id}", kept, false))
        assertEquals(mapOf("id" to 7), kept)

        assertEquals("http://h/p?k=v&a=1", StringUtils.buildUrl("http://h/p?k=v", mapOf("a" to 1)))
        assertEquals("http://h/p", StringUtils.buildUrl("http://h/p", emptyMap<String, Any>()))
    }
}
