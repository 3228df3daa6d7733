/*
 * Holds a refresh token that is read from or written to JSON under the capitalized key
 * RefreshToken.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RefreshTokenRequest(
    @field:JsonProperty("RefreshToken")
    val refreshToken: String
)
