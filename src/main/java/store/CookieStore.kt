/*
 * Holds cookies per host in memory; both jar methods lock the store, so calls touch the shared map
 * one at a time.
 */
package store

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * In-memory cookies of the counter's HTTP client, by host; expired cookies are dropped on read.
 */
class CookieStore : CookieJar {
    private val cookies = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val stored = this.cookies.getOrPut(url.host) { ArrayList() }
        for (cookie in cookies) {
            // Same name and path replaces the stored cookie.
            stored.removeAll { it.name == cookie.name && it.path == cookie.path }
            stored.add(cookie)
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val stored = cookies[url.host] ?: return emptyList()
        // Expired cookies leave the store itself, not only the returned list.
        stored.removeAll { it.expiresAt < now }
        return stored.filter { it.matches(url) }
    }
}
