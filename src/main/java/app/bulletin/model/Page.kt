package app.bulletin.model

/** The pages of the bulletin archive pager, in tab order: the bulletins, the live entries, the days list. */
enum class Page {
    BULLETIN,
    LIVE,
    SECONDARY,
}
