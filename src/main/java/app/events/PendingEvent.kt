package app.events

/** Written for this tree from its caller (SwitchRunnable kind 6): an event posted for an [EventBus], dispatched later. */
class PendingEvent(@JvmField val key: Any?, @JvmField val value: Any?)
