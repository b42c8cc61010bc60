/*
 * Carries the settings a map screen starts with: initial camera, debug and onboarding flags, the
 * map kind, the saved user context and the picker behaviour.
 */
package app.map

import com.eldetra.component.map.data.network.model.parameters.LatLng

/**
 * Built in MapViewModel.loadMapConfiguration: the four userContext fields are null when no saved
 * context applies, fromBulletinLive receives the isWindWaveMap argument, and
 * pickerHideTimeoutMillis is already in milliseconds.
 */
data class MapConfiguration(
    val isDebuggable: Boolean,
    val zoom: Float,
    val latLng: LatLng,
    val version: String,
    val parameters: Map<String, String>,
    val hasDisplayedOnBoarding: Boolean,
    val isRadarMap: Boolean,
    val fromBulletinLive: Boolean,
    val userContextParameterId: String?,
    val userContextOverlayIds: List<String>?,
    val userContextProviderId: String?,
    val userContextModelId: String?,
    val pickerHideTimeoutMillis: Long,
    val isPickerInteractionEnabled: Boolean
)
