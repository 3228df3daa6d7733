/*
 * Maps a token refresh payload whose keys are camelCase, such as accessToken, rather than the
 * snake_case keys LoginResponse reads; only id can be reassigned after construction.
 */
package com.telbelia.dynamicsapi.data.response.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on reading, null properties are left out on writing, and a missing
 * expiresIn yields 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class RefreshResponse(
        @field:JsonProperty("expiresIn") val expiresIn: Int = 0,
        @field:JsonProperty("refreshTokenExpiration") val refreshTokenExpiration: String? = null,
        @field:JsonProperty("sessionId") val sessionId: String? = null,
        @field:JsonProperty("accessToken") val accessToken: String? = null,
        @field:JsonProperty("userName") val userName: String? = null,
        @field:JsonProperty("refreshToken") val refreshToken: String? = null,
        @field:JsonProperty("sportStatusId") val sportStatusId: Int? = null,
        @field:JsonProperty("id") var id: Long? = null
)
