package app.mapping

/** An item that wraps a value; app.compat.CompatHelper.map hands its value on in a [MappedItem]. */
class WrappedItem(val value: Any?) : Item
