/*
 * Binds captcha settings from a JSON response with Jackson, one property per key of the same name.
 */
package com.selvetia.data.response.app

import com.selvetia.data.enums.CaptchaProvider
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and null properties are left out on output; apiKey and secretKey take
 * any JSON value, and a missing provider defaults to None.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class Captcha(

    @field:[JsonProperty(value = "apiKey")]
    val apiKey: Any? = null,

    @field:[JsonProperty(value = "secretKey")]
    val secretKey: Any? = null,

    @field:[JsonProperty(value = "provider")]
    val provider: CaptchaProvider = CaptchaProvider.None,

    @field:[JsonProperty(value = "projectId")]
    val projectId: Int = 0,

    @field:[JsonProperty(value = "androidKeyId")]
    val androidKeyId: String? = null,
)
