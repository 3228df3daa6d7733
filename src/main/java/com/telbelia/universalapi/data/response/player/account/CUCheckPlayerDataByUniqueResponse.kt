/*
 * Holds a success flag and message from a player-data uniqueness check.
 */
package com.telbelia.universalapi.data.response.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Names bind to constructor parameters, not fields; as a plain class it compares by identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CUCheckPlayerDataByUniqueResponse(
    @param:JsonProperty("IsSucceeded") val isSucceeded: Boolean? = null,
    @param:JsonProperty("Message") val message: String? = null
)
