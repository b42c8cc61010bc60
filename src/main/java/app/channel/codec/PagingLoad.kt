package app.channel.codec

/** Loads the page at [key]; [callback] receives the result. */
data class PagingLoad(val key: Any?, val context: PagingContext?, val callback: (Any?) -> Unit) : PagingAction
