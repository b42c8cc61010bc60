package language

/**
 * The languages the app's content comes in; any other device language reads as ENGLISH.
 */
enum class Language { ENGLISH, FRENCH, ITALIAN, SPANISH, GERMAN, PORTUGUESE }
