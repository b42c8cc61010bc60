// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYABTestEntity, whose class is missing
// from this source tree: what the user-data file keeps of an A/B test the user took part in.
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYABTestEntity(
    val internalId: String,
    /** The dates (ISO 8601) a presentation of the test was displayed. */
    val displayDates: List<String> = emptyList()
) {
    companion object {
        /** A test first seen, as [event] tells, at [currentDate]. */
        fun newAbTest(event: PLYEvent, currentDate: String): PLYABTestEntity =
            PLYABTestEntity(event.properties.internalAbTestId ?: "", listOf(currentDate))

        /** [abTest] seen once more at [currentDate]. */
        fun updateABTest(abTest: PLYABTestEntity, event: PLYEvent, currentDate: String): PLYABTestEntity =
            abTest.copy(displayDates = abTest.displayDates + currentDate)
    }
}
