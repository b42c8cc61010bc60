package weather

/** The style of the values in an hourly table's cells. */
typealias SlotStyle = androidx.compose.ui.text.TextStyle
