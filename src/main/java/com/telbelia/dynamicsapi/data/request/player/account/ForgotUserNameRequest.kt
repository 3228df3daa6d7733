/*
 * JSON body for recovering a forgotten user name: an email or mobile value plus the captcha answer
 * and its key.
 */
package com.telbelia.dynamicsapi.data.request.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading, and null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ForgotUserNameRequest(

    @field:JsonProperty("emailOrMobile")
    var emailOrMobile: String? = null,

    @field:JsonProperty("captcha")
    var captcha: String? = null,

    @field:JsonProperty("captchaKey")
    var captchaKey: String? = null
)
