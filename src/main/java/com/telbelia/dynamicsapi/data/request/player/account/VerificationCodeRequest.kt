/*
 * Requests a verification code for an account named by user name or email or mobile, along with a
 * numeric type.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When built in code, type defaults to 8; it is non-null, so NON_NULL always writes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class VerificationCodeRequest(
    @field:JsonProperty("UserName")
    val userName: String? = null,
    @field:JsonProperty("emailOrMobile")
    val emailOrMobile: String? = null,
    @field:JsonProperty("type")
    val type: Int = 8
)
