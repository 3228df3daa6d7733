/*
 * Reports whether two-factor authentication is turned on.
 */
package com.telbelia.universalapi.data.response.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The default is false, so the flag stays off when isEnabled is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TwoFactorStateResponse(
        @JsonProperty("isEnabled")
        val isEnabled: Boolean = false
)
