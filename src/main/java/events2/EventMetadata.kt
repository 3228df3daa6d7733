/*
 * Immutable record of a session id, a timestamp and extra keys, which default to empty.
 */
package events2

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any> = emptyMap(),
)
