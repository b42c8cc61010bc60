package sizing

import coil.size.Dimension

/**
 * A width and a height, each given as a [Dimension].
 *
 * @param width The width.
 * @param height The height.
 */
public data class Size(
    public val width: Dimension,
    public val height: Dimension,
) {

    companion object {

        /** Both width and height set to [Dimension.Undefined]. */
        @JvmField val ORIGINAL = Size(width = Dimension.Undefined, height = Dimension.Undefined)
    }
}
