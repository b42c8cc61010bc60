package feeditems

/** One item of a feed, as feed.FeedFilter sees it. */
interface FeedItem
