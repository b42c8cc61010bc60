/*
 * Resolves a size that never changes: size() returns the constructor's value, and two resolvers
 * are equal exactly when their sizes are equal.
 */
package sizing

import coil.size.Size
import coil.size.SizeResolver

public class ConstantSizeResolver(
    public val size: Size,
) : SizeResolver {

    override suspend fun size(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConstantSizeResolver) return false
        return size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "RealSizeResolver(size=$size)"
}
