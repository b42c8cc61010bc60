package events

/** The key of the events that app.net.Dispatcher's type 11 holds beside its feed.FeedSource. */
interface WorkSpecKey
