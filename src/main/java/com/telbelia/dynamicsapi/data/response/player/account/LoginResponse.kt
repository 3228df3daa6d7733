/*
 * Holds the token data returned by a login call, read from snake_case keys such as access_token. A
 * later login-shaped payload can overwrite it in place through updateWithRefresh. Most properties
 * are var so that method can reassign them after construction.
 */
package com.telbelia.dynamicsapi.data.response.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LoginResponse(
        @field:JsonProperty("access_token") var accessToken: String? = null,
        @field:JsonProperty("refresh_token") var refreshToken: String? = null,
        @field:JsonProperty("token_type") var tokenType: String = "bearer",
        @field:JsonProperty("userName") var userName: String? = null,
        @field:JsonProperty("expires_in") var expiresIn: Int = 0,
        @field:JsonProperty("sportStatusId") var sportStatusId: Int? = null,
        @field:JsonProperty("id") var id: Long? = null,
        @field:JsonProperty("lastLoginDate") val lastLoginDate: String? = null
) : BaseNewPlatResponse() {
    /**
     * Copies six values from the given object, nulls included, so a null token in refreshResponse
     * clears the stored one; tokenType and lastLoginDate keep their current values.
     */
    fun updateWithRefresh(refreshResponse: LoginResponse) {
        this.accessToken = refreshResponse.accessToken
        this.refreshToken = refreshResponse.refreshToken
        this.userName = refreshResponse.userName
        this.expiresIn = refreshResponse.expiresIn
        this.sportStatusId = refreshResponse.sportStatusId
        this.id = refreshResponse.id
    }
}
