/*
 * Jackson-mapped body naming a verification type and the email or mobile address to verify.
 */
package com.selvetia.data.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationVerificationPayload(
    @JsonProperty("verificationType")
    val verificationType: String,
    @JsonProperty("emailOrMobile")
    val emailOrMobile: String,
)
