/*
 * Pairs a verification code with an email, both optional; nulls are left out on write and unknown
 * keys are ignored on read.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerifyEmailRequest(
    @field:JsonProperty("verificationCode")
    val verificationCode: String? = null,
    @field:JsonProperty("email")
    val email: String? = null
)
