package v2

/** Builds the complete name of an account from its first and last names. */
object BooleanHashCombiner {
    /** The non-null, non-blank parts joined by one space. */
    @JvmStatic
    fun combine(first: String?, last: String?): String =
        listOfNotNull(first, last).filter { it.isNotBlank() }.joinToString(" ") { it.trim() }
}
