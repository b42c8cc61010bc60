package app.layout

/** Told each new value the map picker takes (MelneLioInternal.onPickerValueChange). */
fun interface StateUpdater {
    fun onValueChange(value: Any?)
}
