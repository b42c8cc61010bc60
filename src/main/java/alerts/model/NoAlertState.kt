package alerts.model

/** The alert map with no spot alert shown while notifications are allowed (content OpenState). */
object NoAlertState : AlertState()
