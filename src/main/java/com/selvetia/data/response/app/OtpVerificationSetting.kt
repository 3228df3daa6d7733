/*
 * Holds three numeric settings for OTP verification: format, length and resend time.
 */
package com.selvetia.data.response.app

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three fields are primitives, so NON_NULL never omits any of them, and unknown JSON fields
 * are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class OtpVerificationSetting(
    @JsonProperty("format")
    val format: Int = 0,
    @JsonProperty("length")
    val length: Int = 0,
    @JsonProperty("resendTime")
    val resendTime: Long = 0
)
