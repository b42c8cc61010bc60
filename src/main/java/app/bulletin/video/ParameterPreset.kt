package app.bulletin.video

/**
 * The map parameters a bulletin map entry opens the interactive map with: rain (parameter 1001) or wind
 * (parameter 4), the ids the home categories' map shortcuts use too.
 */
enum class ParameterPreset(val parameters: List<Int>) {
    RAIN(listOf(1001)),
    WIND(listOf(4)),
}
