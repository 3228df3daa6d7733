/*
 * Pairs a two-factor code with a numeric client id for verification; both fields are required.
 */
package com.telbelia.universalapi.data.request.twofactor

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither field can be null, so NON_NULL never drops a key here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TwoFactorVerifyCodeRequest(
    @JsonProperty("Code") val code: String,
    @JsonProperty("ClientId") val clientId: Long,
)
