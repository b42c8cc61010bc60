package content

/** Where a piece of content comes from (its provider's name). */
class ContentSource(@JvmField val name: String)
