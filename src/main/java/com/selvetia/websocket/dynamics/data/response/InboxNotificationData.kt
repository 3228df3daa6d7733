/*
 * Jackson model for an inbox notification payload with player, brand, count and message under
 * capitalized JSON keys.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so callers must handle a missing Count rather than assume zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class InboxNotificationData(
    @field:JsonProperty("PlayerId")
    val playerId: Long? = null,
    @field:JsonProperty("BrandId")
    val brandId: Int? = null,
    @field:JsonProperty("Count")
    val count: Int? = null,
    @field:JsonProperty("Message")
    val message: String? = null
)
