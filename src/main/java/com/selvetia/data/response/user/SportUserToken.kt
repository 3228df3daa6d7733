/*
 * Jackson maps the snake_case token JSON onto this class. Unknown fields are ignored, null
 * properties are left out when serialized, and missing numeric fields default to 0.
 */
package com.selvetia.data.response.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SportUserToken(
        @JsonProperty(value = "access_token")
        val accessToken: String? = null,

        @JsonProperty(value = "refresh_token")
        val refreshToken: String? = null,

        @JsonProperty(value = "token_type")
        val tokenType: String? = null,

        @JsonProperty(value = "expires_in")
        val expiresIn: Int = 0,

        @JsonProperty(value = "sportStatusId")
        val sportStatusId: Int = 0
)
