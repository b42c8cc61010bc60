/*
 * Groups a session id, a numeric timestamp and custom key-value entries into one value.
 */
package app.eventlog

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
