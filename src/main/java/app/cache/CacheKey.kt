/*
 * Identifies a cache entry by its key string together with an extras map, which is copied at
 * construction.
 */
package app.cache

/**
 * Cache key.
 */
class CacheKey(val key: String, extras: Map<String, String>)
{
	val extras: Map<String, String> = extras.toMap()

	override fun equals(other: Any?): Boolean
	{
		if (this === other) {
			return true
		}
		if (other is CacheKey) {
			if (key == other.key && extras == other.extras) {
				return true
			}
		}
		return false
	}

	/**
	 * Hash mixes both fields, so keys that differ only in extras still hash apart.
	 */
	override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

	override fun toString(): String = "Key(key=$key, extras=$extras)"
}
