package app.channel.codec

/** What a paging request asks: a load or a refresh. */
sealed interface PagingAction
