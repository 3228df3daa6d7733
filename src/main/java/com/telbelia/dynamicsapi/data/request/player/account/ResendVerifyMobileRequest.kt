/*
 * Holds a mobile number, partner id and client id as JSON under the mixed-case keys mobileNumber,
 * PartnerId and ClientId.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When built in code without a clientId, the object holds 0 rather than null, so NON_NULL still
 * writes that field while dropping the null ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResendVerifyMobileRequest(
    @field:JsonProperty("mobileNumber")
    val mobileNumber: String? = null,
    @field:JsonProperty("PartnerId")
    val partnerId: String? = null,
    @field:JsonProperty("ClientId")
    val clientId: Long? = 0L
)
