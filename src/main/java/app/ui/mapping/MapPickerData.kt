package app.ui.mapping

/** A point picked on the map. */
data class MapPickerData(val latitude: Double, val longitude: Double)
