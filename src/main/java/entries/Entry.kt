package entries

/** One compared entry: its label and its value as text. */
data class Entry(val label: String, val value: String)
