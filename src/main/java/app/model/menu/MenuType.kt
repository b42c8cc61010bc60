package app.model.menu

/** What a section of an account screen's menu is: the screen shows a top app bar or a header when a section says so. */
enum class MenuType {
    TOP_APP_BAR,
    HEADER,
}
