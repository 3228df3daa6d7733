/*
 * Holds the verification key from a code-verification reply.
 */
package com.telbelia.universalapi.data.response.player.account

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The key defaults to an empty string, which NON_NULL still writes out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SendCodeVerification(
        @field:JsonProperty("VerificationKey") val verificationKey: String = ""

)
