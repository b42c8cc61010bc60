package app.events

/**
 * Event sent to a listener when a watched state turns inactive.
 */
object InactiveEvent {
    override fun toString(): String = "InactiveEvent"
}
