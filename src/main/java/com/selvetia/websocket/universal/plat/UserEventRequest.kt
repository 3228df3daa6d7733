/*
 * Builds a subscription request whose defaults ask for UserEvents with command subscribe; a null
 * data is left out of the JSON because of NON_NULL.
 */
package com.selvetia.websocket.universal.plat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
internal data class UserEventRequest(
    @field:JsonProperty("action") val action: String? = "UserEvents",
    @field:JsonProperty("command") val command: String = "subscribe",
    @field:JsonProperty("data") val data: EventDataRequest? = null
)
