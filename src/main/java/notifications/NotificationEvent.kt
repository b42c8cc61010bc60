package notifications

/** The two events a [app.bulletin.GestureEventHandler] of the Function0 form tells apart; each runs its action when allowed. */
sealed class NotificationEvent

object PrimaryEvent : NotificationEvent()

object SecondaryEvent : NotificationEvent()
