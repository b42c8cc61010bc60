package alerts.model

/**
 * Content state of an alerts screen whose content is closed.
 */
object ClosedState
