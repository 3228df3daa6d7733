/*
 * Carries the timestamp, signature and token strings of a token reply, plus an optional numeric
 * error code.
 */
package com.telbelia.universalapi.data.response.lobby.widget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class rather than a data class, so instances compare by identity. Every field is
 * nullable, so absent keys stay null and are left out when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CURelumTokenResponse(
    @field:JsonProperty("Timestamp")
    val timestamp: String? = null,
    @field:JsonProperty("Signature")
    val signature: String? = null,
    @field:JsonProperty("Token")
    val token: String? = null,
    @field:JsonProperty("ErrorCode")
    val errorCode: Int? = null
)
