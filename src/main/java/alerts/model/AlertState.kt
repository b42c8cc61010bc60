package alerts.model

/**
 * State of the alerts screen: loading, the user's alerts, or the alert limit reached.
 */
abstract class AlertState
