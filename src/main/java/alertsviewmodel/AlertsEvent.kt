package alertsviewmodel

/**
 * The outcome of an alert action (add, edit, delete), for the screen to tell: whether the service accepted it and its
 * message. Each action gives a new event, so two equal outcomes in a row are both told.
 */
class AlertsEvent(val success: Boolean, val message: String?)
