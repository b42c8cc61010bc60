/*
 * Serializable event entry holding only the event's identifier.
 */
package io.fenteno.network

import kotlinx.serialization.Serializable

@Serializable
data class UnacknowledgedEvent(
    val eventId: String,
)
