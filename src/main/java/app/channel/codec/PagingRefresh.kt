package app.channel.codec

/** Reloads from [key]; [callback] receives the result. */
data class PagingRefresh(val key: Any?, val context: PagingContext?, val callback: (Any?) -> Unit) : PagingAction
