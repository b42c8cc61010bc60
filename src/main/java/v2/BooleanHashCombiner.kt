package v2

/** Builds the complete name of an account from its first and last names. */
object BooleanHashCombiner {
    /** The non-null, non-blank parts joined by one space. */
    @JvmStatic
    fun combine(first: String?, last: String?): String =
        listOfNotNull(first, last).filter { it.isNotBlank() }.joinToString(" ") { it.trim() }

    /** One step of a data class hash: (hash + value's hash) times multiplier. */
    @JvmStatic
    fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int =
        (hash + value.hashCode()) * multiplier

    /** One step of a data class hash: (hash + value's hash) times multiplier. */
    @JvmStatic
    fun combineFloat(value: Float, hash: Int, multiplier: Int): Int =
        (hash + value.hashCode()) * multiplier

    /** Appends both parts to the builder and returns its text (R8's outlined string concatenation). */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()
}
