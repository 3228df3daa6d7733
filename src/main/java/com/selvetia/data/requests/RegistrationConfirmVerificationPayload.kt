/*
 * Jackson-mapped body pairing a verification code with the email or mobile it belongs to.
 */
package com.selvetia.data.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationConfirmVerificationPayload(
    @JsonProperty("verificationCode")
    val verificationCode: String,
    @JsonProperty("emailOrMobile")
    val emailOrMobile: String,
)
