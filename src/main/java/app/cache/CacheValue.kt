/*
 * Pairs a cached image with a copied extras map; two values are equal only when both the image and
 * the extras match.
 */
package app.cache

import coil3.Image

/**
 * Cache value.
 */
class CacheValue(val image: Image, extras: Map<String, String>)
{
	val extras: Map<String, String> = extras.toMap()

	override fun equals(other: Any?): Boolean
	{
		if (this === other) {
			return true
		}
		if (other is CacheValue) {
			if (image == other.image && extras == other.extras) {
				return true
			}
		}
		return false
	}

	/**
	 * Hash agrees with equals because it is built from the same two fields.
	 */
	override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

	override fun toString(): String = "Value(image=$image, extras=$extras)"
}
