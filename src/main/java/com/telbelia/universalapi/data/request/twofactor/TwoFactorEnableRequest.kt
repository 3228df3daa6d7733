/*
 * Wraps the code sent to enable two-factor authentication as a JSON body keyed Code.
 */
package com.telbelia.universalapi.data.request.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null code is omitted, leaving {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TwoFactorEnableRequest(
    @JsonProperty("Code") val code: String? = null
)
