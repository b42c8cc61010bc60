package map.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.map.settings.MapContextInfo
import app.map.settings.MapLocation

/** The map settings being edited: the current camera location and the settings that hold it. */
class MapSettingsState(settings: MapContextInfo) {
    val currentLocation: MutableState<MapLocation> = mutableStateOf(settings.location)
    val currentSettings: MutableState<MapContextInfo> = mutableStateOf(settings)
}
