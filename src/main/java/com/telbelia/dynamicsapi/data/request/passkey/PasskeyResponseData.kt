/*
 * Holds the authenticator output nested under the response key of PasskeyRegistrationResponse, as
 * strings, a transports list and an integer algorithm identifier.
 */
package com.telbelia.dynamicsapi.data.request.passkey

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored, and since only transports is nullable, it is the one property
 * serialization can leave out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PasskeyResponseData(
    @JsonProperty("clientDataJSON")
    val clientDataJSON: String = "",

    @JsonProperty("attestationObject")
    val attestationObject: String = "",

    @JsonProperty("transports")
    val transports: List<String>? = null,

    @JsonProperty("authenticatorData")
    val authenticatorData: String = "",

    @JsonProperty("publicKeyAlgorithm")
    val publicKeyAlgorithm: Int = 0,

    @JsonProperty("publicKey")
    val publicKey: String = ""
)
