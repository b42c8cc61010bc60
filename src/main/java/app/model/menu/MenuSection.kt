package app.model.menu

/** One section of an account screen's menu (the sign-up and login screens read its [type]). */
class MenuSection(val type: MenuType)
