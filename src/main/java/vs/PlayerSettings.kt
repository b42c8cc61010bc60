package vs

/**
 * The viewer's subtitle choice: subtitles shown or not, and the subtitle language code (null when
 * no known language is selected).
 */
data class PlayerSettings(
    val subtitle: Boolean,
    val language: String?,
) {
    companion object {
        /** Before any stored choice is read: subtitles off, no language. */
        @JvmField
        val DEFAULT = PlayerSettings(subtitle = false, language = null)
    }
}
