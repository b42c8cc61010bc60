/*
 * Holds a width and height as Coil dimensions; toString prints "Size(...)", and UNSPECIFIED leaves
 * both undefined.
 */
package app.screen

import coil.size.Dimension

data class Size2(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {

        @JvmField
        val UNSPECIFIED = Size2(
            width = Dimension.Undefined,
            height = Dimension.Undefined
        )
    }
}
