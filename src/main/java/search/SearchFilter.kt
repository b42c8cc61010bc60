package search

/**
 * The filter a labelled text field runs its input through before handing it on: [apply] returns the text to keep.
 */
fun interface SearchFilter {
    fun apply(text: String): String
}
