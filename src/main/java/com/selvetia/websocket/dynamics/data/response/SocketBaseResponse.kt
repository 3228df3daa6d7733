/*
 * Outer envelope for socket responses, with an event name and an untyped data payload.
 */
package com.selvetia.websocket.dynamics.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * data is kept as a JsonNode tree, so its shape isn't checked here and can later be converted to a
 * concrete class; a missing Event leaves event empty, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal class SocketBaseResponse(
    @field:JsonProperty("Event")
    val event: String = "",
    @field:JsonProperty("Data")
    val data: JsonNode? = null
)
