/*
 * Holds optional picker callbacks for value changes and taps, plus a nullable visibility flag.
 */
package app.map.settings

data class MapPickerSettings(
    val onValueChange: (( Any?) -> Unit)?,
    val isVisible: Boolean?,
    val onTap: (() -> Unit)?
)
