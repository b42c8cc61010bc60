package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Statics of Compose's [Color] value class for Java callers that hold a colour as its packed Long
 * (Java can't reach Color's mangled members: equals-impl0, toString-impl, Companion.getBlack-0d7_KjU...).
 * Each member delegates to the Color API.
 */
object BlendUtils {
    /** Color.Black. */
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    /** Color.White. */
    @JvmField
    val WHITE: Long = Color.White.value.toLong()

    /** Color.Unspecified: the "no colour set" value a palette slot takes when it has no own colour. */
    @JvmField
    val defaultColor: Long = Color.Unspecified.value.toLong()

    /**
     * Read by data-class style hashCode()s before they hash colour fields; the hash of a colour is
     * Long.hashCode of its packed value (Color.hashCode-impl), so nothing depends on this value.
     */
    @JvmField
    val hashSeed: Int = 0

    /** Color equality (Color.equals-impl0). */
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Color.toString(), e.g. "Color(1.0, 1.0, 1.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun toColorString(color: Long): String = Color(color.toULong()).toString()

    /** Appends a colour (as toColorString writes it) and then [label] to [builder], as a data class's toString does field by field. */
    @JvmStatic
    fun appendColor(color: Long, label: String, builder: StringBuilder) {
        builder.append(toColorString(color)).append(label)
    }
}
