// Stand-in for the paywall SDK's io.fenteno.managers.PLYCampaignManager, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.managers

import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYTrigger

object PLYCampaignManager {
    /** Whether [campaign] starts on [trigger]. */
    fun matchesTrigger(trigger: PLYTrigger, campaign: PLYCampaign): Boolean = campaign.triggers.any { it.name == trigger.name }
}
