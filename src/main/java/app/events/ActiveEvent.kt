package app.events

/**
 * Event sent to a listener when a watched state turns active.
 */
object ActiveEvent {
    override fun toString(): String = "ActiveEvent"
}
