package app.search4

/**
 * The place search's scope, sent to the web service as its case ([key]).
 */
enum class SearchScope(val key: String) {
    GLOBAL("global")
}
