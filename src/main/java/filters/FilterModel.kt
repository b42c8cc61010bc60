package filters

/** A filter: its name and the option it has selected. */
class FilterModel(@JvmField val name: String, @JvmField val selected: Any?)
