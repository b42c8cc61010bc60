package app.mapping

/** The item that app.compat.CompatHelper.map makes of a [WrappedItem]'s value. */
class MappedItem(val value: Any?) : Item
