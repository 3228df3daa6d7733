/*
 * Carries the Token and ClientId sent inside a subscription request; both are non-null, so every
 * serialized request holds both keys.
 */
package com.selvetia.websocket.universal.plat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EventDataRequest(
    @field:JsonProperty("Token") val token: String,
    @field:JsonProperty("ClientId") val clientId: String
)
