package legend

/** The enum that `app.nav.NavHelper.fromValue` looks up by [code]; no constant of it is named anywhere. */
enum class TextStyleHolder(val code: Int)
