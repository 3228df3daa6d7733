package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Payload for unsubscribing from all bet builder subscriptions
 */
data class PellaDexUnSubScribeAllPayload(
    @field:JsonProperty("CMD")
    val commandCode: Int = 1008,
    @field:JsonProperty("MID")
    val messageId: Int = 227
)
