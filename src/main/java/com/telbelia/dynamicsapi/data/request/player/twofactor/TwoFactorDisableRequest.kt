/*
 * Request body for turning off two-factor authentication, carrying only the password under the
 * JSON key password.
 */
package com.telbelia.dynamicsapi.data.request.player.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TwoFactorDisableRequest(
    @JsonProperty("password")
    val password: String,
)
