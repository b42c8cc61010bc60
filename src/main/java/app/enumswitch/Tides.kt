package app.enumswitch

/**
 * Groups the info text with its list of Slack entries.
 */
data class Tides(val info: String, val tides: List<Slack>)
