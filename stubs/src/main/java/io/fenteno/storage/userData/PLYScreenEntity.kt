// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYScreenEntity, whose class is missing
// from this source tree: what the user-data file keeps of a presentation (screen) the user was shown.
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYScreenEntity(
    val internalId: String,
    /** The dates (ISO 8601) the screen was displayed or closed. */
    val displayDates: List<String> = emptyList(),
    /** The dates (ISO 8601) the screen led to a purchase. */
    val convertedDates: List<String> = emptyList(),
    /** The app session count at the last display. */
    val lastDisplaySession: Int = 0
) {
    companion object {
        /** A screen first displayed, as [event] tells, at [currentDate] in session [numberOfSessions]. */
        fun newScreenEntityFromEvent(event: PLYEvent, currentDate: String, numberOfSessions: Int): PLYScreenEntity =
            PLYScreenEntity(event.properties.internalPresentationId ?: "", listOf(currentDate), lastDisplaySession = numberOfSessions)

        /** [screen] seen once more at [currentDate] in session [numberOfSessions]. */
        fun updatedScreenEntityFromEvent(
            screen: PLYScreenEntity,
            event: PLYEvent,
            currentDate: String,
            numberOfSessions: Int
        ): PLYScreenEntity = screen.copy(displayDates = screen.displayDates + currentDate, lastDisplaySession = numberOfSessions)
    }
}
