// Stand-in for the paywall SDK's privacy manager (PLYManager.privacyManager), whose class is missing
// from this source tree: the data processing purposes the user allows, all non-essential ones until
// the app says otherwise; the storage checks them before keeping campaigns, screens, placements and
// optional user attributes.
package io.fenteno.managers

import io.fenteno.models.privacy.DataProcessingPurpose

class PLYPrivacyManager {

    @Volatile
    var dataProcessingPurposes: Set<DataProcessingPurpose> = setOf(
        DataProcessingPurpose.IdentifiedAnalytics,
        DataProcessingPurpose.Campaigns,
        DataProcessingPurpose.Personalization,
        DataProcessingPurpose.ThirdPartyIntegrations,
        DataProcessingPurpose.Analytics,
    )

    /** Loads the purposes the app stored; this build stores none, so they stay as they are. */
    fun load() {
    }

    fun disallowCampaigns(): Boolean = DataProcessingPurpose.Campaigns !in dataProcessingPurposes

    fun disallowScreens(): Boolean = DataProcessingPurpose.Personalization !in dataProcessingPurposes

    fun disallowPlacements(): Boolean = DataProcessingPurpose.Personalization !in dataProcessingPurposes

    fun disallowUserAttributes(): Boolean = DataProcessingPurpose.Personalization !in dataProcessingPurposes
}
