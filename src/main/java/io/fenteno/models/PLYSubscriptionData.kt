package io.fenteno.models

/** One of the user's subscriptions: its id and the plan it is for. */
data class PLYSubscriptionData(val id: String, val plan: PLYPlan?)
