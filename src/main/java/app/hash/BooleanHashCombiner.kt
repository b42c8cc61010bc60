package app.hash

/**
 * Hash step that R8 outlined from data-class hashCode()s (the name is the decompiler's): folds a
 * colour held as its packed Long (Color.hashCode-impl is Long.hashCode of the value) into [hash],
 * then multiplies by [multiplier] for the next field.
 */
object BooleanHashCombiner {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
