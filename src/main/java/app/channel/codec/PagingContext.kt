package app.channel.codec

/** The context a paging request runs in (filled in where the request has none). */
class PagingContext
