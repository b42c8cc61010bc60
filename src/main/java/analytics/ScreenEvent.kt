/*
 * Carries one screen view's fields; null optional levels and ids are left out of the tracked
 * Bundle, and screenType defaults to "classique".
 */
package analytics

data class ScreenEvent(
    val screenName: String,
    val level1: String,
    val level2: String? = null,
    val level3: String? = null,
    val idType: String? = null,
    val idEntite: String? = null,
    val echeance: String? = null,
    val screenType: String = "classique",
    val additionalProperties: Map<String, String> = emptyMap()
)
