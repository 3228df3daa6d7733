/*
 * Says whether a submitted two-factor code was accepted.
 */
package com.telbelia.universalapi.data.response.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent IsValidCode leaves false, so a missing answer counts as an invalid code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TwoFactorValidCodeResponse(@JsonProperty("IsValidCode") val isValidCode: Boolean = false)
