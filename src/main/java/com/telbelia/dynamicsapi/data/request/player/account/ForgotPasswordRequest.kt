/*
 * Carries a forgotten password request as JSON with a user name, an email-or-mobile value, and
 * captcha and captchaKey strings, each left out when null.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, so extra fields do not make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ForgotPasswordRequest (
    @JsonProperty("userName")
    val userName: String? = null,
    @JsonProperty("emailOrMobile")
    val emailOrMobile: String? = null,
    @JsonProperty("captcha")
    val captcha: String? = null,
    @JsonProperty("captchaKey")
    val captchaKey: String? = null
)
