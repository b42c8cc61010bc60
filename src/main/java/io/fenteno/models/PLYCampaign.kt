package io.fenteno.models

/** A paywall campaign and the triggers that start it. */
data class PLYCampaign(val id: String, val triggers: List<PLYTrigger>)
