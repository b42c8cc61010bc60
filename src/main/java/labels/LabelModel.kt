package labels

/** The name shown before a value. */
class LabelModel(@JvmField val name: String)
