/*
 * Carries a code with a nullable client identifier and mobile number as a JSON body.
 */
package com.telbelia.universalapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The code property is written under the key Key, and the two nullable fields are omitted when
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerifyClientMobileCodeRequest(
    @field:JsonProperty("ClientIdentifier")
    private val clientIdentifier: String?,
    @field:JsonProperty("MobileNumber")
    private val mobileNumber: String?,
    @field:JsonProperty("Key")
    private val code: String
)
