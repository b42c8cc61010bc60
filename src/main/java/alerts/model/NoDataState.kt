package alerts.model

/** The alert map with no alert data because notifications are refused (content ClosedState). */
object NoDataState : AlertState()
