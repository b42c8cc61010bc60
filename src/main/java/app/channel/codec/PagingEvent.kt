package app.channel.codec

/** A paging request on its way: its [action]. */
data class PagingEvent(val action: PagingAction)
