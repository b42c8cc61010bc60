/*
 * Captures a map location plus optional parameter, overlay, provider and model identifiers.
 */
package app.map.settings

data class MapContextInfo(
    val location: MapLocation,
    val parameterId: String?,
    val overlayIds: List<String>?,
    val providerId: String?,
    val modelId: String?
)
