package weather

/**
 * Section placed between the tables of a zone forecast; the hourly section is the one shown there.
 */
enum class ForecastSection {
    HOURLY
}
