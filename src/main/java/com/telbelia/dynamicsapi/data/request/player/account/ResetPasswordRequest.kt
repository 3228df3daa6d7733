/*
 * Holds the fields for a password reset: an account identifier, the reset code, and the new
 * password entered twice.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All properties are var and can be changed after construction; each defaults to null, nulls are
 * omitted on write, and unknown fields are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResetPasswordRequest
    (
    @field:JsonProperty("userName")
    var userName: String? = null,
    @field:JsonProperty("emailOrMobile")
    var emailOrMobile: String? = null,
    @field:JsonProperty("resetCode")
    var resetCode: String? = null,
    @field:JsonProperty("password")
    var password: String? = null,
    @field:JsonProperty("confirmPassword")
    var confirmPassword: String? = null,
)
