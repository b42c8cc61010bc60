/*
 * Bundles a location's forecast: configuration, days, bulletin and comparator models, live items,
 * an optional video, news and ad targeting; toString prints it as Forecast.
 */
package weather

data class Forecast2(
    val location: Location2,
    val configuration: Configuration2,
    val days: List<Any>,
    val bulletin: ForecastModel2,
    val comparator: ForecastModel2,
    val live: List<Any>,
    val video: Video2?,
    val newsItems: List<Any>,
    val targeting: AdSlot
) {
    override fun toString(): String =
        "Forecast(location=$location, configuration=$configuration, days=$days, bulletin=$bulletin, " +
                "comparator=$comparator, live=$live, video=$video, newsItems=$newsItems, targeting=$targeting)"
}
