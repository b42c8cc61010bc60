package weather

/**
 * One forecast table of a zone: its categories, the forecast models shown and their entries.
 * This is the data [ForecastModel2] already holds (legend = the categories, model, entries).
 */
typealias ForecastTable = ForecastModel2

/**
 * The weather categories of a forecast table, the data [Legend2] already holds.
 */
typealias CategoryList = Legend2
