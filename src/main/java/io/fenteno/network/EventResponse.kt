/*
 * Deserialized payload carrying unacknowledged events and their count; a missing field becomes
 * zero or an empty list.
 */
package io.fenteno.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventResponse (
    @SerialName("unacknowledged_events_count")
    val unacknowledgedEventsCount: Int = 0,
    @SerialName("unacknowledged_events")
    val unacknowledgedEvents: List<UnacknowledgedEvent> = emptyList()
)
