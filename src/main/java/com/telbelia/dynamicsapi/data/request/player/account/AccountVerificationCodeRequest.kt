/*
 * Carries a verification code request as JSON: an unset isEmail is omitted, while type defaults to
 * 0 and so is always written.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class AccountVerificationCodeRequest (
    @JsonProperty("isEmail")
    val isEmail: Boolean? = null,

    @JsonProperty("type")
    val type: Int = 0
)
