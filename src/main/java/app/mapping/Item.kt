package app.mapping

/** An item that an [ItemMapper] maps (app.compat.CompatHelper rewraps a [WrappedItem] as a [MappedItem]). */
interface Item
