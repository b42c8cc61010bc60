package weather

/**
 * A list of weather categories used as the legend of the forecasted weather data.
 */
data class Legend2(val categories: List<Category>)
