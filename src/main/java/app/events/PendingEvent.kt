package app.events

/** An event posted for an [EventBus], dispatched later (SwitchRunnable kind 6). */
class PendingEvent(@JvmField val key: Any?, @JvmField val value: Any?)
