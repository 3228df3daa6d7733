/*
 * Holds the player id, email and credential for an email send; playerId may be null and defaults
 * to 0L, while email and credential must be given.
 */
package com.telbelia.dynamicsapi.data.response.player.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class SendEmailResponse (
    @field:JsonProperty("playerId") val playerId: Long? = 0L,
    @field:JsonProperty("email") val email: String,
    @field:JsonProperty("credential") val credential: String
)
