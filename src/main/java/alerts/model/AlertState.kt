package alerts.model

/**
 * State shown by the alerts screens: loading, the user's alerts, the alert limit reached, or, on the map,
 * the alert of the selected spot.
 */
abstract class AlertState
