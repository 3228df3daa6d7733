/*
 * Request body for turning on two-factor authentication, carrying a verification code and the
 * account password.
 */
package com.telbelia.dynamicsapi.data.request.player.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The code is written under the capitalized key Code, while password stays lowercase, so the two
 * keys differ in case.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TwoFactorEnableRequest(
    @JsonProperty("Code")
    val code: String,
    @JsonProperty("password")
    val password: String,
)
