package alerts.model

/** Sent when the alert map's selection is cleared. */
object ClearEvent : AlertState()
