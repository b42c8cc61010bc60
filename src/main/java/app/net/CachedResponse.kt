package app.net

/**
 * A response kept in a cache: its status [code], when it was received ([receivedAtMillis], wall clock), its
 * headers and its body.
 */
data class CachedResponse(val code: Int, val receivedAtMillis: Long, val headers: Map<String, Any?>?, val body: Any?)
