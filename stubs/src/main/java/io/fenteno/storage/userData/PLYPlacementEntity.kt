// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYPlacementEntity, whose class is missing
// from this source tree: what the user-data file keeps of a placement whose presentation was shown.
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYPlacementEntity(
    val internalId: String,
    /** The dates (ISO 8601) the placement's presentation was displayed or closed. */
    val displayDates: List<String> = emptyList(),
    /** The last date (ISO 8601) the placement led to a purchase. */
    val convertedDate: String? = null,
    /** A/B tests stored here by older versions; the storage moves them to its own map. */
    val abTests: List<PLYABTestEntity> = emptyList()
) {
    companion object {
        /** A placement first seen, as [event] tells, at [currentDate]. */
        fun newPlacementEntityFromEvent(event: PLYEvent, currentDate: String): PLYPlacementEntity =
            PLYPlacementEntity(event.properties.internalPlacementId ?: "", listOf(currentDate))

        /** [placement] seen once more at [currentDate]. */
        fun updatedPlacementEntityFromEvent(placement: PLYPlacementEntity, event: PLYEvent, currentDate: String): PLYPlacementEntity =
            placement.copy(displayDates = placement.displayDates + currentDate)
    }
}
