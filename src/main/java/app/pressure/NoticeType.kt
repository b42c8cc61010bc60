package app.pressure

/**
 * Kind of a notice banner: an information or an error, each shown in its own colours.
 */
enum class NoticeType {
    INFO,
    ERROR
}
