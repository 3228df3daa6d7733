/*
 * Wraps a client identifier and a mobile number, both nullable, as a JSON body.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any null field is left out, so with both null the body serializes as an empty JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendClientMobileVerifyCodeRequest(
    @field:JsonProperty("ClientIdentifier")
    private val clientIdentifier: String?,
    @field:JsonProperty("MobileNumber")
    private val mobileNumber: String?
)
