package details

/** A detail screen's entries, label to value. */
class DetailData(@JvmField val entries: Map<String, String>)

/** Which entries a detail screen shows: only the labels listed, or all when the list is empty. */
class DetailSettings(@JvmField val shownLabels: List<String>)
