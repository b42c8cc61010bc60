package forecast

/** A series a selection list shows by its [label] (app.content.ProfileLambda kind 3: one clickable row each). */
interface ForecastSeries {
    val label: String
}
