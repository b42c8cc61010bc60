package feed

import feeditems.FeedItem

/** Tells which feed items pass (app.net.Dispatcher's filter lets all through). */
interface FeedFilter {
    fun accept(item: FeedItem?): Boolean
}

/** Where feed items come from (app.net.Dispatcher's type 11 keeps one). */
interface FeedSource
