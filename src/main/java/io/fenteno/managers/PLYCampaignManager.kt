package io.fenteno.managers

import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYTrigger

object PLYCampaignManager {
    /** Whether [campaign] starts on [trigger]. */
    fun matchesTrigger(trigger: PLYTrigger, campaign: PLYCampaign): Boolean = campaign.triggers.any { it.name == trigger.name }
}
