// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYCampaignEntity, whose class is missing
// from this source tree: what the user-data file keeps of a campaign the user was shown.
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYCampaignEntity(
    val internalCampaignId: String,
    /** The dates (ISO 8601) the campaign was displayed. */
    val displayDates: List<String> = emptyList(),
    /** The app session count at the last display. */
    val lastDisplaySession: Int = 0
) {
    companion object {
        /** A campaign first displayed, as [event] tells, at [currentDate] in session [numberOfSessions]. */
        fun newCampaignEntityFromEvent(event: PLYEvent, currentDate: String, numberOfSessions: Int): PLYCampaignEntity =
            PLYCampaignEntity(event.properties.internalCampaignId ?: "", listOf(currentDate), numberOfSessions)

        /** [campaign] displayed once more at [currentDate] in session [numberOfSessions]. */
        fun updatedCampaignEntityFromEvent(
            campaign: PLYCampaignEntity,
            event: PLYEvent,
            currentDate: String,
            numberOfSessions: Int
        ): PLYCampaignEntity = campaign.copy(displayDates = campaign.displayDates + currentDate, lastDisplaySession = numberOfSessions)
    }
}
