package app.bulletin.model

/** The sections of the bulletin screen that its section content draws: the banner at its top. */
enum class SectionType {
    BANNER
}
