/*
 * Holds an optional email address as JSON; a null email is left out when serialized, and unknown
 * fields are ignored when read.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResendVerifyEmailRequest(
    @field:JsonProperty("email")
    val email: String? = null
)
